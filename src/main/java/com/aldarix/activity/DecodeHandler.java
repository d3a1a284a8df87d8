package com.aldarix.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.aldarix.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Runs on the decode thread. decode (arg1 width, arg2 height, obj the frame's YUV bytes) looks for
 * a barcode in the frame's luminance with zxing and answers decode_succeeded with the Result or
 * decode_failed; quit ends the thread.
 */
final class DecodeHandler extends Handler {
	private final ScanningHandler scanningHandler;
	private final MultiFormatReader reader = new MultiFormatReader();

	DecodeHandler(ScanningHandler scanningHandler, Looper looper) {
		super(looper);
		this.scanningHandler = scanningHandler;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case R.id.decode:
			decode((byte[]) msg.obj, msg.arg1, msg.arg2);
			break;
		case R.id.quit:
			Looper.myLooper().quit();
			break;
		default:
			break;
		}
	}

	private void decode(byte[] data, int width, int height) {
		Result result = null;
		try {
			// The crop is the whole frame from (0,0) and is not mirrored, so data must hold at
			// least width × height luminance bytes.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
					width, height, false);
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// no barcode in this frame
		} finally {
			// reset runs after success and failure alike, so state from one frame does not carry
			// into the next.
			reader.reset();
		}
		// Every decode message is answered exactly once, with either succeeded or failed.
		if (result != null) {
			Message.obtain(scanningHandler, R.id.decode_succeeded, result).sendToTarget();
		} else {
			Message.obtain(scanningHandler, R.id.decode_failed).sendToTarget();
		}
	}
}
