package com.aldarix.activity;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.aldarix.R;
import com.google.zxing.Result;

/**
 * The scan screen's messages on the main thread, and the owner of the decode thread.
 * restart_preview asks the camera for a frame, decode_failed for the next one, and
 * decode_succeeded hands the barcode to the screen, which stops asking.
 */
final class ScanningHandler extends Handler {
	final ScanningActivity activity;
	final DecodeHandler decodeHandler;
	private final HandlerThread decodeThread;

	ScanningHandler(ScanningActivity activity) {
		this.activity = activity;
		// Decoding runs on its own Looper so the main thread stays free.
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new DecodeHandler(this, decodeThread.getLooper());
		// The first restart_preview starts the frame loop.
		sendEmptyMessage(R.id.restart_preview);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case R.id.restart_preview:
		case R.id.decode_failed:
			activity.requestPreviewFrame();
			break;
		case R.id.decode_succeeded:
			activity.handleDecode((Result) msg.obj);
			break;
		default:
			break;
		}
	}

	/** Ends the decode thread and drops the messages that are still on their way. */
	void quit() {
		decodeHandler.sendEmptyMessage(R.id.quit);
		try {
			// Waits at most 500 ms. If the thread is still running after that, quit returns
			// anyway.
			decodeThread.join(500);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers can still see it.
			Thread.currentThread().interrupt();
		}
		// Clears queued results so nothing calls back into the screen after it pauses.
		removeMessages(R.id.restart_preview);
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}
}
