/*
 * Reacts to the result of an update download. Each message first closes the activity's progress
 * dialog, then what 0 shows an error message and what 1 installs the file.
 */
package com.aldarix.activity.personal;

import android.os.Handler;
import android.os.Message;

class PersonalUpdateHandler extends Handler {
    final PersonalActivity activity;

    PersonalUpdateHandler(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Both checks let a missing or already closed dialog be skipped without calling dismiss.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 0:
                activity.showMessage("下载应用更新文件出错！为了你的数据安全，程序将自动退出！");
                break;
            case 1:
                // msg.obj carries the path of the downloaded update file
                String path = (String) msg.obj;
                activity.updateManager.installApk(path);
                break;
        }
    }
}
