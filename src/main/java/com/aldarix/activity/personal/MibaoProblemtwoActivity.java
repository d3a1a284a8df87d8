/*
 * Shows the three stored security questions received as the "question" parcelable extra, each with
 * "?" appended. The edit button forwards the same QUESTION to UpateMibaoProblemActivity, and the
 * back image opens SetupActivity. This screen sends no requests, so onResponse does nothing.
 */
package com.aldarix.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.protocol.models.QUESTION;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

public class MibaoProblemtwoActivity extends BaseActivity{
	
	private EditText questionOneView;
	private EditText questionTwoView;
	private EditText questionThreeView; 
	
	private ImageView backButton;
	private Button editButton;

	private Intent intent = null;	
	private Bundle bundle = null;
	private QUESTION question=null;
	@Override
	public void onResponse(String url, JSONObject response, AjaxStatus status) {}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.miba_one_btn:
			bundle=new Bundle();
			// The same QUESTION read in initViews is passed on unchanged.
			bundle.putParcelable("question", question);
			intent = new Intent(this, UpateMibaoProblemActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.leftbutton:
			intent = new Intent(this, SetupActivity.class);
			startActivity(intent);
			break;	
		}
	}

	protected void initViews() {
		questionOneView = (EditText) findViewById(R.id.psd_edit_one);
		questionTwoView = (EditText) findViewById(R.id.psd_edit_three);
		questionThreeView = (EditText) findViewById(R.id.psd_edit_five);
		editButton = (Button) findViewById(R.id.miba_one_btn);
		backButton = (ImageView) findViewById(R.id.leftbutton);

		// The launching intent has to carry "question"; it is read before the three texts are set
		// and kept for the edit button.
		question=this.getIntent().getParcelableExtra("question");
		questionOneView.setText(question.questionOne+"?");
		questionTwoView.setText(question.questionTwo+"?");
		questionThreeView.setText(question.questionThree+"?");
		editButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mibao_problemtwo_activity);
		initViews();
		initTitleBar();
		// setTitle runs after initTitleBar, so it applies to the title bar that call set up.
		setTitle(R.string.setup_mibao_problem);
	}

}
