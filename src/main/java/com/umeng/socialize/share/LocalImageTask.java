/*
 * Copies a local image to a temporary file in the background while the handler's progress dialog
 * is shown. On success it closes the dialog and points the share bundle at the temporary copy
 * instead of a remote URL. It then sends the share request.
 */
package com.umeng.socialize.share;

import com.umeng.socialize.common.AsyncTaskBase;
import com.umeng.socialize.utils.DialogUtils;
import com.umeng.socialize.utils.FileUtils;

class LocalImageTask extends AsyncTaskBase<Void> {

    final ShareHandler handler;

    private final String imagePath;

    LocalImageTask(ShareHandler shareHandler, String imgPath) {
        handler = shareHandler;
        imagePath = imgPath;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Clears any earlier dialog text before the dialog is shown.
        handler.setDialogMessage("");
        DialogUtils.showDialog(handler.progressDialog);
    }

    @Override
    protected void onSuccess(Void tmp) {
        super.onSuccess(tmp);
        DialogUtils.dismissDialog(handler.progressDialog);

        // Derived from the same source path as copyToTemp used, so it should match the file
        // written in the background.
        String tmpPath = FileUtils.getTempPath(imagePath);
        handler.shareBundle.putString("imageLocalUrl", tmpPath);
        // Removes imageUrl so the request carries only the local image.
        handler.shareBundle.remove("imageUrl");
        handler.doShareRequest();
    }

    @Override
    protected Void runInBackground() {
        FileUtils.copyToTemp(imagePath);
        return null;
    }
}
