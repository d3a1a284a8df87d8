package com.aldarix.activity.custom;

import android.content.Intent;
import android.view.View;

/**
 * Confirm button of CustomActivity's dialog: sends the chosen text through the apps that can send
 * text.
 */
class TextConfirmListener implements View.OnClickListener {
	final CustomActivity activity;
	private final String text;

	TextConfirmListener(CustomActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		// Plain text only; the receiving app gets the text as EXTRA_TEXT.
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, text);
		// The text also serves as the chooser title. createChooser makes the user pick an app
		// every time, with no remembered default.
		activity.startActivity(Intent.createChooser(send, text));
	}
}
