/*
 * Collects three new security questions with their answers and sends them, together with the user
 * identity, through QuestionModel.submitQuestion. A reply with code 200 opens SetupActivity and
 * finishes this screen; any other code shows the server message. A null reply only hides the
 * loading indicator.
 */
package com.aldarix.activity.personal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.QuestionModel;
import com.aldarix.activity.protocol.models.QUESTION;
import com.aldarix.app.ChildApp;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

public class NewMibaoProblemActivity extends BaseActivity {

	private EditText questionOneInput;
	private EditText answerOneInput;
	private EditText questionTwoInput;
	private EditText answerTwoInput;
	private EditText questionThreeInput;
	private EditText answerThreeInput;
	private Button submitButton;
	private SharedPreferences prefs;
	private QuestionModel questionRequest;
	private Intent intent;
	QUESTION question;

	@Override
	public void onResponse(String url, JSONObject response, AjaxStatus status) {
		dismissLoading();
		if (response != null) {
			// The status is read from the model's parsed response. The response argument only
			// guards against a null reply.
			if (this.questionRequest.response.status.code == 200) {
				intent = new Intent(this, SetupActivity.class);
				startActivity(intent);
				finish();
			} else {
				showToast(this.questionRequest.response.status.message);
			}
		}
	}

	protected void initViews() {
		questionOneInput = (EditText) findViewById(R.id.psd_edit_one);
		answerOneInput = (EditText) findViewById(R.id.psd_edit_two);
		questionTwoInput = (EditText) findViewById(R.id.psd_edit_three);
		answerTwoInput = (EditText) findViewById(R.id.psd_edit_four);
		questionThreeInput = (EditText) findViewById(R.id.psd_edit_five);
		answerThreeInput = (EditText) findViewById(R.id.psd_edit_six);
		submitButton = (Button) findViewById(R.id.miba_one_btn);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.miba_one_btn:
			// Each tap builds a fresh QUESTION from the current texts, empty fields included;
			// nothing is checked before the submit.
			question=new QUESTION();
			question.questionOne=questionOneInput.getText().toString();
			question.answerOne=answerOneInput.getText().toString();
			question.questionTwo=questionTwoInput.getText().toString();
			question.answerTwo=answerTwoInput.getText().toString();
			question.questionThree=questionThreeInput.getText().toString();
			question.answerThree=answerThreeInput.getText().toString();
			// The identity goes inside the QUESTION itself rather than as a separate argument to
			// submitQuestion.
			question.identity=this.getIdentity();
			this.questionRequest.submitQuestion(question);
			// The loading indicator shown here is dismissed in onResponse whatever the reply is.
			showLoading("");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_mibao_problem_activity);
		prefs = ChildApp.getUserPreferences(this);
		questionRequest = new QuestionModel(this);
		// The listener is registered before the button is wired, so a submit always reports back
		// to onResponse.
		questionRequest.addResponseListener(this);
		initViews();
		initTitleBar();
		setTitle(R.string.miba_set);
	}
}
