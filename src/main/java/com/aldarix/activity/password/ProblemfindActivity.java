/*
 * Shows the three security questions from the question extra and compares the typed answers with
 * the answers stored in that same QUESTION object, without a network call. Only when all three
 * match does it open SetPasswordActivity with return "1". onResponse is empty because nothing is
 * requested.
 */
package com.aldarix.activity.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aldarix.R;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.protocol.models.QUESTION;

import org.json.JSONObject;

public class ProblemfindActivity extends BaseActivity implements View.OnClickListener{

	private EditText answerOne,answerTwo,answerThree;
	private TextView questionOne,questionTwo,questionThree;
	private Button submitButton;
	
	private Intent intent = null;
	QUESTION question = null;
	@Override
	public void onResponse(String url, JSONObject response,
			AjaxStatus status) {
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.subm_btn){
			String one = answerOne.getText().toString();
			String two = answerTwo.getText().toString();
			String three = answerThree.getText().toString();
			// All three fields must be non-empty before any is compared. A blank answer stops here
			// even if the others are right.
			if("".equals(one) ||"".equals(two) ||"".equals(three)){
				Toast.makeText(ProblemfindActivity.this, "回答不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			// Answers are checked in order and the first mismatch ends the check, so one error
			// shows at a time. The comparison is exact, so a trailing space or a different letter
			// case fails.
			if(!one.equals(question.answerOne)){
				showToast("问题一回答错误");
				return;
			}
			if(!two.equals(question.answerTwo)){
				showToast("问题二回答错误");
				return;
			}
			if(!three.equals(question.answerThree)){
				showToast("问题三回答错误");
				return;
			}
			intent = new Intent();
			intent.setClass(this, SetPasswordActivity.class);
			// "1" makes SetPasswordActivity open LoginActivity after a change.
			intent.putExtra("return", "1");
			startActivity(intent);	
		}	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_question_layout);
		
		initTitleBar();
		initViews();
		setTitle(R.string.reset_privacy);
	}
	
	protected void initViews(){
		
		answerOne=(EditText)findViewById(R.id.edit_one);
		answerTwo=(EditText)findViewById(R.id.edit_two);
		answerThree=(EditText)findViewById(R.id.edit_three);
		submitButton=(Button)findViewById(R.id.subm_btn);
		questionOne=(TextView)findViewById(R.id.question_one);
		questionTwo=(TextView)findViewById(R.id.question_two);
		questionThree=(TextView)findViewById(R.id.question_three);
		// ForgotPwdActivity stores this under "question". It must be present, since the question
		// labels and onClick both read it.
		question = getIntent().getParcelableExtra("question");
		questionOne.setText(question.questionOne);
		questionTwo.setText(question.questionTwo);
		questionThree.setText(question.questionThree);
		submitButton.setOnClickListener(this);
	}

}
