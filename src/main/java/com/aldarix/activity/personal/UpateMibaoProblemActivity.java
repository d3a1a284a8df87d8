/*
 * Checks the current security answers on the device before new ones may be set. The QUESTION
 * parcel from the launching intent supplies three questions, shown after each layout label, and
 * the expected answers. On submit, all three inputs must be non-empty. Each answer is then
 * compared in order, and only a full match opens NewMibaoProblemActivity. No request is sent, and
 * onResponse is empty.
 */
package com.aldarix.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.protocol.models.QUESTION;
import com.aldarix.serial.BaseSerializable;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

public class UpateMibaoProblemActivity extends BaseActivity {
	private TextView question1View;
	private String question1Label;
	private TextView question2View;
	private String question2Label;
	private TextView question3View;
	private String question3Label;

	private EditText answerInput1;
	private EditText answerInput2;
	private EditText answerInput3;

	private String answer1;
	private String answer2;
	private String answer3;
	
	private Button submitButton;
	
	private Bundle extras = null;
	
	private BaseSerializable mibaoHelper = null;
	
	/**
	 * Must arrive as the "question" parcelable extra; initViews dereferences it at once, so a
	 * missing extra fails on creation.
	 */
	private QUESTION question = null;
	@Override
	public void onResponse(String url, JSONObject response,
			AjaxStatus status){}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mibao_problem_submit_btn:
			answer1 = answerInput1.getText().toString();
			answer2 = answerInput2.getText().toString();
			answer3 = answerInput3.getText().toString();
			
			// Matching is exact and case-sensitive, and only the first mismatch is reported; wrong
			// answers one and three show only the question-one toast.
			if (!("".equals(answer1) || "".equals(answer2) || "".equals(answer3))) {
				if (!answer1.equals(question.answerOne)) {
					showToast("问题一回答错误");
				} else if(!answer2.equals(question.answerTwo)){
					showToast("问题二回答错误");
				} else if(!answer3.equals(question.answerThree)){
					showToast("问题三回答错误");
				} else {
					intent = new Intent(UpateMibaoProblemActivity.this, NewMibaoProblemActivity.class);
					startActivity(intent);
				}
			} else {
				Toast.makeText(UpateMibaoProblemActivity.this, "回答不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		case 2131099850:
			finish();
		default:
			break;
		}
	}
	
	private Intent intent = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_mibao_update);
		initViews();
		initTitleBar();
		setTitle(R.string.safety_question);
	}
	
	protected void initViews(){
		question1View = (TextView) findViewById(R.id.mibao_problem_1);
		question2View = (TextView) findViewById(R.id.mibao_problem_2);
		question3View = (TextView) findViewById(R.id.mibao_problem_3);
		
		answerInput1 = (EditText) findViewById(R.id.mibao_problem_1_answer);
		answerInput2 = (EditText) findViewById(R.id.mibao_problem_2_answer);
		answerInput3 = (EditText) findViewById(R.id.mibao_problem_3_answer);
		
		submitButton = (Button) findViewById(R.id.mibao_problem_submit_btn);
		
		question = getIntent().getParcelableExtra("question");
		
		// The layout label is kept and the question is appended after a space, so label "Q1:" and
		// question "pet?" give "Q1: pet?".
		question1Label = question1View.getText().toString();
		question1View.setText(question1Label + " " + question.questionOne);
		
		question2Label = question2View.getText().toString();
		question2View.setText(question2Label + " " + question.questionTwo);
		
		question3Label = question3View.getText().toString();
		question3View.setText(question3Label + " " + question.questionThree);
		
		submitButton.setOnClickListener(UpateMibaoProblemActivity.this);
	}
}
