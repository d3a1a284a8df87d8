/*
 * Stand-in for the Umeng share SDK's background task: runInBackground on a worker thread, then
 * onSuccess on the main thread.
 */
package com.umeng.socialize.common;

import android.os.AsyncTask;

public abstract class AsyncTaskBase<T> extends AsyncTask<Void, Void, T> {

	protected abstract T runInBackground();

	protected void onSuccess(T result) {
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected final T doInBackground(Void... params) {
		return runInBackground();
	}

	@Override
	protected final void onPostExecute(T result) {
		onSuccess(result);
	}
}
