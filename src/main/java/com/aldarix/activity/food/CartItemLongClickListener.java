/*
 * Shows a short toast with the long-pressed row position followed by " long click", e.g. "2 long
 * click", and returns false, so the long press is reported as not consumed.
 */
package com.aldarix.activity.food;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class CartItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CartActivity activity;

    CartItemLongClickListener(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        Toast.makeText(this.activity.getApplicationContext(), new StringBuilder(String.valueOf(position)).append(" long click").toString(), Toast.LENGTH_SHORT).show();
        return false;
    }
}
