/*
 * Receives callbacks from the Baidu push service: bind and unbind results, tag set, delete and
 * list results, pass-through messages, and notification arrivals and clicks. Each callback turns
 * its arguments into one text line, writes it to logcat and passes it to appendLogAndShow.
 * appendLogAndShow keeps a running log in the shared static PushUtils.logText and saves it to the
 * default SharedPreferences. The three message and notification callbacks also try to parse their
 * custom content as JSON and read the mykey entry. A callback raises the alert dialog and brings
 * up HomeMainActivity only when the log already holds text.
 */
package com.aldarix.activity.baiduipush;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.aldarix.R;
import com.aldarix.activity.HomeMainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver。 onBind用来处理startWork返回值；
 * onMessage用来接收透传消息； onSetTags、onDelTags、onListTags是tag相关操作的回调；
 *  onNotificationArrived 用来接收通知消息。
 */
public class MyPushMessageReceiver extends PushMessageReceiver {
    /** TAG to Log */
	public static final String TAG = MyPushMessageReceiver.class
			.getSimpleName();
	/**
	 * No callback here branches on errorCode, so a failed bind is logged and passed on exactly
	 * like a successful one.
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
		appendLogAndShow(context, responseString);
	}

	@Override
	public void onDelTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + successTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		appendLogAndShow(context, responseString);
	}
	
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		// Unlike the other result callbacks, this line leaves out requestId.
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log.d(TAG, responseString);
 
		appendLogAndShow(context, responseString);
	}

	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		Log.d(TAG, messageString);

		// 自定义内容获取方式，mykey对应透传消息推送时自定义内容中设置的键
		if (!TextUtils.isEmpty(customContentString)) {
			// TextUtils.isEmpty is true for both null and an empty string, so parsing is skipped
			// in either case.
			JSONObject customJson = null;
			try {
				// Text that isn't a JSON object throws JSONException, which is only printed; the
				// message is still logged and shown below.
				customJson = new JSONObject(customContentString);
	            // isNull is true both when mykey is missing and when it holds JSON null, so
	            // getString only runs for a present, non-null value.
	            if (!customJson.isNull("mykey")) {
	               customJson.getString("mykey");
	            }
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		appendLogAndShow(context, messageString);
	}

	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String customContentString) {
		String notifyString = "onNotificationArrived  title=\"" + title
				+ "\" description=\"" + description + "\" customContent="
				+ customContentString;
		Log.d(TAG, notifyString);

		// 自定义内容获取方式，mykey对应通知推送时自定义内容中设置的键
		if (!TextUtils.isEmpty(customContentString)) {
			// This is the same custom-content parsing as onMessage, and a parse failure does not
			// stop the notification from being logged.
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if(!customJson.isNull("mykey")) {
					String myvalue = customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}


		appendLogAndShow(context, notifyString);
	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		Log.d(TAG, notifyString);

		// 自定义内容获取方式，mykey对应通知推送时自定义内容中设置的键
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				String myvalue = null;
				if (!customJson.isNull("mykey")) {
					myvalue = customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		appendLogAndShow(context, notifyString);
	}

	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		appendLogAndShow(context, responseString);
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log.d(TAG, responseString);

		appendLogAndShow(context, responseString);
	}
	/**
	 * The first push callback starts the log in PushUtils.logText and the log_text preference. Once
	 * it holds text, every push callback shows the logged-in-elsewhere dialog, appends a
	 * time-stamped line and starts HomeMainActivity.
	 */
	private void appendLogAndShow(Context context, String message) {
		
        Log.d(TAG, "updateContent");
        // Concatenating with an empty string turns a null PushUtils.logText into the text null, so
        // the empty check below then sees text.
        String logText = PushUtils.logText+ "";
        if (!logText.equals("")) {
        	logText += "\n";
        	//弹出提示
        	showLoggedInElsewhereDialog(context);

        	// Only the time of day is kept, with dashes: a callback at 14:05:09 appends a line
        	// like 14-05-09: onUnbind errorCode=0 requestId = ...
        	SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");
        	logText += sdf.format(new Date());
        	logText += ": ";
        	logText += message;
        	// Writing the field back is what lets the next callback append to it instead of
        	// starting over.
        	PushUtils.logText = logText;

        	Intent intent = new Intent();
        	intent.setClass(context.getApplicationContext(), HomeMainActivity.class);
        	// The receiver's context is not an activity, so starting an activity from it needs
        	// FLAG_ACTIVITY_NEW_TASK.
        	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	context.getApplicationContext().startActivity(intent);
        } else {
        	// The first callback starts the log; the callbacks after it show the dialog.
        	PushUtils.logText = message;
        }
        // Kept under log_text, where PushUtils.readLogText finds it on the next start.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("log_text", PushUtils.logText).commit();
	}
	/**弹出账号已在其他手机登录的提示框*/
	public void showLoggedInElsewhereDialog(Context context){
		final Dialog dialog = new Dialog(context, R.style.AlertDialogTheme);
		// A receiver has no window of its own: the dialog goes over the screen as a system alert.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.setContentView(R.layout.alert_dialog);
		TextView text=(TextView) dialog.findViewById(R.id.alert_dialog_content);
		// The text is fixed and says the account has been logged in on another phone.
		text.setText("你的账号已经在其他手机上登陆");
		Button confirm=(Button) dialog.findViewById(R.id.alert_dialog_confirm);
		Button cancel=(Button) dialog.findViewById(R.id.alert_dialog_cancel);
		// The dialog is not cancellable, so the back key does not close it; only the two buttons
		// do, and both simply dismiss it.
		dialog.setCancelable(false);
		dialog.show();
		confirm.setOnClickListener(new ReceiverDialogCloseListener(this,
				dialog));
		cancel.setOnClickListener(new ReceiverDialogDismissListener(this,
				dialog));
	}
}
