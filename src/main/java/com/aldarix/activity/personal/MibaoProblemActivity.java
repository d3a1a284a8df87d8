/*
 * Opens the security-question flow. onCreate wires a QuestionModel to this activity, and initViews
 * attaches MibaoProblemSubmitListener to the submit view. When a reply arrives, onResponse hides
 * the loading indicator. On status 200 it shows the server message and passes the returned
 * QUESTION as the parcelable extra "question" to MibaoProblemtwoActivity; any other code only
 * shows the message.
 */
package com.aldarix.activity.personal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.QuestionModel;
import com.aldarix.activity.protocol.models.QUESTION;
import com.aldarix.app.ChildApp;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

public class MibaoProblemActivity extends BaseActivity{
	
	EditText questionOneInput;
	EditText answerOneInput;
	EditText questionTwoInput;
	EditText answerTwoInput;
	EditText questionThreeInput;
	EditText answerThreeInput;
	private TextView submitView;
	private TextView hintView;
	private SharedPreferences prefs;
	private Intent intent = null;	
	QuestionModel questionRequest;
	QUESTION question=null;
	private Bundle bundle=null;
	 
	@Override
	public void onResponse(String url, JSONObject response, AjaxStatus status) {
		dismissLoading();
		if (response != null) {
			
			// The status comes from the model's parsed response rather than from the response
			// argument. The argument only guards against a null reply, in which case the loading
			// indicator is dismissed and nothing else happens.
			if (this.questionRequest.response.status.code == 200) {
				showToast(this.questionRequest.response.status.message);
				question=this.questionRequest.response.question;
				// This screen stays open beneath the next one; no finish is called.
				intent= new Intent(MibaoProblemActivity.this, MibaoProblemtwoActivity.class);
				bundle=new Bundle();//创建Bundle对象
				bundle.putParcelable("question", question);
				intent.putExtras(bundle); 
				startActivity(intent);
			} else {	showToast(this.questionRequest.response.status.message);}}
	}

	protected void initViews() { 
		questionOneInput = (EditText) findViewById(R.id.psd_edit_one);
		answerOneInput = (EditText) findViewById(R.id.psd_edit_two);
		questionTwoInput = (EditText) findViewById(R.id.psd_edit_three);
		answerTwoInput = (EditText) findViewById(R.id.psd_edit_four);
		questionThreeInput = (EditText) findViewById(R.id.psd_edit_five);
		answerThreeInput= (EditText) findViewById(R.id.psd_edit_six);
		
		submitView = (TextView) findViewById(R.id.miba_one_btn);
		hintView = (TextView) findViewById(R.id.mibao_hint);
		hintView.setText(R.string.miba_text);
		// The listener is given this activity, so whatever request it starts reports back through
		// questionRequest to onResponse.
		submitView.setOnClickListener(new  MibaoProblemSubmitListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mibao_problem_activity);
		prefs = ChildApp.getUserPreferences(this);
		questionRequest = new QuestionModel(this);
		// Registration comes before initViews, so a request fired from the submit view already has
		// this activity as its listener.
		questionRequest.addResponseListener(this);
		initTitleBar();
		initViews();
		setTitle(R.string.mibao_pro_text);
	}
}
