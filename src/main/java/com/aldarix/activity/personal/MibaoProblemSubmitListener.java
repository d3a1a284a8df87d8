package com.aldarix.activity.personal;

import android.view.View;

import com.aldarix.activity.protocol.models.QUESTION;

class MibaoProblemSubmitListener implements View.OnClickListener {
	final MibaoProblemActivity activity;

	MibaoProblemSubmitListener(MibaoProblemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.question = new QUESTION();
		activity.question.questionOne = activity.answer1.getText().toString();
		activity.question.answerOne = activity.answer2.getText().toString();
		activity.question.questionTwo = activity.answer3.getText().toString();
		activity.question.answerTwo = activity.answer4.getText().toString();
		activity.question.questionThree = activity.answer5.getText().toString();
		activity.question.answerThree = activity.answer6.getText().toString();
		activity.question.identity = activity.getIdentity();
		
		activity.questionRequest.submitQuestion(activity.question);
		activity.showLoading("");
	}
}
