/*
 * Shows a fixed toast whenever a message reaches this handler, which runs on the main looper of
 * the context it was built with. The text is decoded once at class load into a static field. Every
 * message produces the same toast, whatever its contents.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler
{
    private Context context;
    private static final String toastMessage;
    final DownloadService host;

    public ToastHandler(DownloadService downloadservice, Context context1)
    {
        super(context1.getMainLooper());
        host = downloadservice;
        context = context1;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        // The duration argument 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, toastMessage, 1).show();
    }

    static 
    {
        char ac[] = "".toCharArray();
        int j = ac.length;
        int k = 0;
        // XOR-decode each character with a five-byte rolling key
        do
        {
            int c2;
            switch(k % 5)
            {
            case 0:
                c2 = 63;
                break;
            case 1:
                c2 = 61;
                break;
            case 2:
                c2 = 38;
                break;
            case 3:
                c2 = 95;
                break;
            default:
                c2 = 90;
                break;
            }
            ac[k] = (char)(c2 ^ ac[k]);
            k++;
        } while (j > k);
        // Interned, so the decoded text is shared as one canonical String instance.
        toastMessage = (new String(ac)).intern();
    }
}
