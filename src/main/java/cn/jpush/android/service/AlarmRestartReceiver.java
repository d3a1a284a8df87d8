/*
 * Acts as an alarm-driven restart hook for the push service, and does nothing until the push
 * configuration reports it is initialized. A static initializer builds a six-entry string table,
 * which supplies the preference keys, the default value, a format pattern, the system service name
 * and an extra key. onReceive then reads one stored preference. Only while that preference still
 * equals its default does it arm a one-shot wake-up alarm, start PushService right away and record
 * the restart.
 */
package cn.jpush.android.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.PushConfig;
import cn.jpush.android.util.DeviceInfo;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.SpUtils;

import java.util.Calendar;

public class AlarmRestartReceiver extends BroadcastReceiver {
	/**
	 * Six strings built once at class load and used only by index, for preference keys, defaults,
	 * a log format, the alarm service name and an extra key.
	 */
	private static final String[] strings;

	static {
		// Each pass of the outer loop takes one source string, XORs every character with a key
		// chosen by its position, interns the result and stores it in the next slot of this
		// buffer.
		String[] buffer = new String[6];

		int bufferIndex = 0;
		String string = "";
		int separator = -1;

		par: while (true) {

			char[] charArray = string.toCharArray();
			int length = charArray.length;
			int xorTimes = 0;
			int skipXor;
			if (length <= 1) {
				skipXor = 0;
			} else {
				skipXor = 1;
			}

			while (true) {
				if (skipXor == 0) {
					int position = xorTimes;
					char[] target = charArray;
					// XOR one character with the key picked by its position
					while (true) {
						char c = target[xorTimes];
						int xorNum;
						// Keys repeat every five characters, so for example position 7 gives 7 % 5
						// = 2 and is XORed with 124.
						switch (position % 5) {
						case 0:
							xorNum = 24;
							break;
						case 1:
							xorNum = 124;
							break;
						case 2:
							xorNum = 124;
							break;
						case 3:
							xorNum = 95;
							break;
						default:
							xorNum = 13;
							break;
						}
						target[xorTimes] = (char) (xorNum ^ c);
						xorTimes = position + 1;
						if (length != 0) {
							break;
						}
						target = charArray;
						position = xorTimes;
						xorTimes = length;
					}
					skipXor = 1;
					continue;
				}
				// Once every character has been processed, the decoded text is stored and the
				// separator decides which slot comes next.
				if (length <= xorTimes) {
					String interned = new String(charArray).intern();
					// The separator starts at -1, so the default branch fills slot 0; values 0 to
					// 3 then fill slots 1 to 4, and value 4 fills slot 5 and publishes the array.
					switch (separator) {
					case 0:
						buffer[bufferIndex] = interned;
						bufferIndex = 2;
						string = "";
						separator = 1;
						continue par;
					case 1:
						buffer[bufferIndex] = interned;
						bufferIndex = 3;
						string = "";
						separator = 2;
						continue par;
					case 2:
						buffer[bufferIndex] = interned;
						bufferIndex = 4;
						string = "";
						separator = 3;
						continue par;
					case 3:
						buffer[bufferIndex] = interned;
						bufferIndex = 5;
						string = "";
						separator = 4;
						continue par;
					case 4:
						buffer[bufferIndex] = interned;
						strings = buffer;
						break par;
					default:
						buffer[bufferIndex] = interned;
						bufferIndex = 1;
						string = "";
						separator = 0;
						continue par;
					}
				}
				skipXor = 0;
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.verbose();
		// A null intent or an uninitialized configuration returns before any alarm is set, so the
		// chain of restarts stops here.
		if (intent == null || !PushConfig.isInitialized(context.getApplicationContext())) {
			return;
		}

		// Wrapping the received intent with request code 0 makes the alarm deliver this same
		// broadcast again, so each receipt schedules the next one.
		PendingIntent p = PendingIntent.getBroadcast(context, 0, intent, 0);
		String value = SpUtils.getString(context, strings[5], strings[2]);
		// Restarting goes ahead only when the stored value still equals its default; any other
		// value skips the alarm and the service start.
		boolean isDefault = value.equals(strings[2]);

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());

		if (isDefault) {
			// Seconds until the next alarm, read from preferences with PushService.alarmInterval
			// as fallback; for example, 300 sets the alarm five minutes after now.
			int period = SpUtils.getInt(context, strings[1], PushService.alarmInterval);
			calendar.add(Calendar.SECOND, period);
			String.format(strings[3], period);
			Logger.debug();

			// 间隔一段时间再去重新唤起推送 Service
			((AlarmManager) context.getSystemService(strings[4])).set(
					AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), p);

			// 立刻唤起 Service
			Intent i = new Intent(context, PushService.class);
			i.putExtra(strings[0], strings[0]);
			context.startService(i);

			DeviceInfo.recordRestart(context);
		}
	}
	

}
