/*
 * When playback completes, rewinds the player to the start; it does not call start again.
 */
package com.aldarix.activity;

import android.media.MediaPlayer;

class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
	final ScanningActivity activity;

	LoopCompletionListener(ScanningActivity activity) {
		this.activity = activity;
	}

	public void onCompletion(MediaPlayer mp) {
		mp.seekTo(0);
	}
}
