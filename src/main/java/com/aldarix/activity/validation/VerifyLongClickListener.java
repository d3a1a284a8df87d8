/*
 * Long-pressing a row of VerifyActivity's list shows a short toast naming the row's position.
 */
package com.aldarix.activity.validation;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class VerifyLongClickListener implements AdapterView.OnItemLongClickListener {

	final VerifyActivity activity;

	VerifyLongClickListener(VerifyActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Toast.makeText(activity.getApplicationContext(), position + " long click", 
				Toast.LENGTH_SHORT).show();
		// Returning false reports the long press as not consumed.
		return false;
	}
}
