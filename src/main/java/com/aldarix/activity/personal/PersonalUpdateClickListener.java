/*
 * Dialog button listener that asks the PersonalActivity to download an update from the "appurl"
 * entry of the parameter map given at construction; the raw map forces a String cast.
 */
package com.aldarix.activity.personal;

import android.content.DialogInterface;

import java.util.Map;

class PersonalUpdateClickListener implements DialogInterface.OnClickListener {
    final PersonalActivity activity;
    private final Map appParams;

    PersonalUpdateClickListener(PersonalActivity activity, Map appParams) {
        this.activity = activity;
        this.appParams = appParams;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadUpdate((String) appParams.get("appurl"));
    }
}
