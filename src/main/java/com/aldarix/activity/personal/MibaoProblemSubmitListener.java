/*
 * Submit handler for the security-question form. It copies the three question and answer inputs
 * and the user identity into a new QUESTION stored on the activity, sends it through
 * questionRequest and shows the loading indicator while the reply is pending.
 */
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
		// A fresh object replaces any earlier one, so nothing from a previous submit carries over;
		// inputs are sent as typed, empty text included.
		activity.question = new QUESTION();
		activity.question.questionOne = activity.questionOneInput.getText().toString();
		activity.question.answerOne = activity.answerOneInput.getText().toString();
		activity.question.questionTwo = activity.questionTwoInput.getText().toString();
		activity.question.answerTwo = activity.answerTwoInput.getText().toString();
		activity.question.questionThree = activity.questionThreeInput.getText().toString();
		activity.question.answerThree = activity.answerThreeInput.getText().toString();
		activity.question.identity = activity.getIdentity();
		
		activity.questionRequest.submitQuestion(activity.question);
		activity.showLoading("");
	}
}
