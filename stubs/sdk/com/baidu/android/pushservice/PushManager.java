/*
 * Stand-in for the Baidu push SDK's PushManager (not served by any registry). It has only the
 * members the app calls; it keeps what it was given and connects to no push server. startWork
 * answers at once with the bind callback; deliver() hands a push (a MESSAGE or notification CLICK
 * intent, see PushMessageReceiver) to the push receivers that the app's manifest declares, as the
 * push service would.
 */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.Map;

public class PushManager {

	public static String apiKey;
	public static final Map<Integer, CustomPushNotificationBuilder> builders = new HashMap<Integer, CustomPushNotificationBuilder>();

	public static void startWork(Context context, int loginType, String apiKey) {
		PushManager.apiKey = apiKey;
		Intent bind = new Intent(PushMessageReceiver.ACTION_RECEIVE);
		bind.putExtra("method", "bind").putExtra("error_msg", 0).putExtra("appid", apiKey)
				.putExtra("user_id", context.getPackageName()).putExtra("channel_id", Integer.toHexString(context.hashCode()))
				.putExtra("request_id", String.valueOf(System.currentTimeMillis()));
		deliver(context, bind);
	}

	public static void deliver(Context context, Intent intent) {
		intent.setPackage(context.getPackageName());
		for (ResolveInfo receiver : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
			try {
				((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(context, intent);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
		builders.put(id, builder);
	}
}
