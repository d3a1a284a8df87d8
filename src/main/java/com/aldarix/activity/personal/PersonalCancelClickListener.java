/*
 * Dialog button listener that is constructed with the PersonalActivity it belongs to and keeps
 * that reference.
 */
package com.aldarix.activity.personal;

import android.content.DialogInterface;

class PersonalCancelClickListener implements DialogInterface.OnClickListener {
    final PersonalActivity activity;

    PersonalCancelClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
