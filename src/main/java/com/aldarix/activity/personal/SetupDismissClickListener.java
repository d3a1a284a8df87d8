/*
 * View click listener that dismisses the Dialog given at construction; it also keeps the
 * SetupActivity that built it.
 */
package com.aldarix.activity.personal;

import android.app.Dialog;
import android.view.View;

class SetupDismissClickListener implements View.OnClickListener {

    private final Dialog dialog;
    final SetupActivity activity;

    SetupDismissClickListener(SetupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
