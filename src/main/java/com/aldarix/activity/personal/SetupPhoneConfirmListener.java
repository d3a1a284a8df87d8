/*
 * Confirm listener for a password prompt. It shows the activity's loading indicator, passes the
 * current uid and the typed text to checkPwdApi.checkPassword, and then dismisses the dialog.
 */
package com.aldarix.activity.personal;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class SetupPhoneConfirmListener implements View.OnClickListener {

    private final EditText editText;
    private final Dialog dialog;
    final SetupActivity activity;

    SetupPhoneConfirmListener(SetupActivity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading("");
        activity.checkPwdApi.checkPassword(activity.getUid(), editText.getText().toString());
        dialog.dismiss();
    }
}
