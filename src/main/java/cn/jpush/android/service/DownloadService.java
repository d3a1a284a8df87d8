/*
 * Runs as an IntentService that pulls a serialized PushMessage from each intent, checks that
 * external storage is ready, adds the message to a shared static queue and hands it to a
 * DownloadWorker together with a DownloadCallback. Download progress is shown in a reusable
 * ongoing notification. That notification uses a custom RemoteViews layout when onCreate found its
 * resource ids, and the standard layout otherwise. The static helpers receive the service instance
 * and, after a download, show failure or retry notifications, save results, show task
 * notifications or start an APK install. pauseTasks drains the queue, reports stopped messages and
 * puts the rest back. A static initializer builds the 22-entry string table that supplies extra
 * keys, resource names and notification texts.
 */
package cn.jpush.android.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.PushConfig;
import cn.jpush.android.util.DeviceInfo;
import cn.jpush.android.util.Logger;
import cn.jpush.android.popup.AppTask;
import cn.jpush.android.popup.PackageCheck;
import cn.jpush.android.popup.PushMessage;
import cn.jpush.android.popup.TaskHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DownloadService extends IntentService {

	/**
	 * Static and thread-safe, so onHandleIntent on the worker thread and pauseTasks from any
	 * caller can use it at once; entries are cast to PushMessage wherever they are read.
	 */
	public static ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();

	private RemoteViews remoteViews;
	private Notification notification;
	/**
	 * Resource ids stay 0 unless onCreate finds them, and a positive layoutId is what selects the
	 * custom progress layout.
	 */
	private Integer titleViewId = 0;
	private Integer progressBarId = 0;
	private Integer iconViewId = 0;
	private Integer progressTextId = 0;
	private Integer layoutId = 0;
	/**
	 * The message being handled right now, set at the start of each onHandleIntent call.
	 */
	PushMessage task;
	NotificationManager notificationManager;

	Handler handler = new ServiceHandler(this);
	private ToastHandler uiHandler;

	/**
	 * Created by the first onCreate and then shared by every later instance; the same Bundle goes
	 * to each DownloadWorker.
	 */
	private static Bundle extras;

	static final String[] strings;

	static {
		// Uses the same per-character XOR build as the receiver, with a different five-key cycle,
		// filling slots 0 through 21 in order.
		String[] buffer = new String[22];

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
						// The key is chosen by position modulo 5; for example, position 3 is XORed
						// with 125.
						switch (position % 5) {
						case 0:
							xorNum = 30;
							break;
						case 1:
							xorNum = 69;
							break;
						case 2:
							xorNum = 43;
							break;
						case 3:
							xorNum = 125;
							break;
						default:
							xorNum = 43;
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
				if (length <= xorTimes) {
					String interned = new String(charArray).intern();
					// The default branch fills slot 0, each case k fills slot k + 1, and case 20
					// fills slot 21 and publishes the table.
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
						bufferIndex = 6;
						string = "";
						separator = 5;
						continue par;
					case 5:
						buffer[bufferIndex] = interned;
						bufferIndex = 7;
						string = "";
						separator = 6;
						continue par;
					case 6:
						buffer[bufferIndex] = interned;
						bufferIndex = 8;
						string = "";
						separator = 7;
						continue par;
					case 7:
						buffer[bufferIndex] = interned;
						bufferIndex = 9;
						string = "";
						separator = 8;
						continue par;
					case 8:
						buffer[bufferIndex] = interned;
						bufferIndex = 10;
						string = "";
						separator = 9;
						continue par;
					case 9:
						buffer[bufferIndex] = interned;
						bufferIndex = 11;
						string = "";
						separator = 10;
						continue par;
					case 10:
						buffer[bufferIndex] = interned;
						bufferIndex = 12;
						string = "";
						separator = 11;
						continue par;
					case 11:
						buffer[bufferIndex] = interned;
						bufferIndex = 13;
						string = "";
						separator = 12;
						continue par;
					case 12:
						buffer[bufferIndex] = interned;
						bufferIndex = 14;
						string = "";
						separator = 13;
						continue par;
					case 13:
						buffer[bufferIndex] = interned;
						bufferIndex = 15;
						string = "";
						separator = 14;
						continue par;
					case 14:
						buffer[bufferIndex] = interned;
						bufferIndex = 16;
						string = "";
						separator = 15;
						continue par;
					case 15:
						buffer[bufferIndex] = interned;
						bufferIndex = 17;
						string = "";
						separator = 16;
						continue par;
					case 16:
						buffer[bufferIndex] = interned;
						bufferIndex = 18;
						string = "";
						separator = 17;
						continue par;
					case 17:
						buffer[bufferIndex] = interned;
						bufferIndex = 19;
						string = "";
						separator = 18;
						continue par;
					case 18:
						buffer[bufferIndex] = interned;
						bufferIndex = 20;
						string = "";
						separator = 19;
						continue par;
					case 19:
						buffer[bufferIndex] = interned;
						bufferIndex = 21;
						string = "";
						separator = 20;
						continue par;
					case 20:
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

	public DownloadService() {
		// The name passed to IntentService is used to name its worker thread.
		super(strings[10]);
	}

	/**
	 * 处理已请求停止的任务，其余任务放回队列.
	 */
	public static void pauseTasks(Context context) {
		int count = queue.size();
		new StringBuilder(strings[16]).append(count).toString();
		Logger.verbose();

		ArrayList<PushMessage> downloads = new ArrayList<PushMessage>();

		// Polls until the queue is empty. Tasks whose stop was requested are reported and dropped,
		// and all the others are collected in a local list.
		while (true) {
			PushMessage task = (PushMessage) queue.poll();
			if (task != null) {
				if (task.stopRequested) {
					new StringBuilder(strings[17]).append(task.messageId)
							.toString();
					Logger.verbose();
					ReportHelper.reportTask(context, task);
				} else {
					Logger.trace();
					downloads.add(task);
				}
			} else {
				break;
			}
		}

		// The surviving tasks are offered back in the order they were polled.
		for (PushMessage c : downloads) {
			queue.offer(c);
		}
	}

	/**
	 * 更新通知上的下载进度.
	 */
	final void updateProgress(PushMessage task, int notificationId,
			long currentSize, long totalSize) {
		// The notification is built lazily once for each service instance and reused afterwards,
		// so later calls only change its text and progress.
		if (notification == null) {
			notification = new Notification();
			notification.icon = android.R.drawable.stat_sys_download;
			notification.when = System.currentTimeMillis();
			notification.flags = Notification.FLAG_ONGOING_EVENT;
			notification.defaults = Notification.DEFAULT_LIGHTS;

			Intent myIntent = new Intent();
			PendingIntent contentIntent = PendingIntent.getActivity(
					getApplicationContext(), notificationId, myIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			notification.contentIntent = contentIntent;
		}

		String title = task.title;
		String infoText = strings[11];

		// The percentage is computed before the size check. For example, 512 of 2048 gives 0.25 *
		// 100 = 25. With both sizes 0, the float division yields NaN, which the int cast turns
		// into 0.
		int percent = (int) (((float) currentSize / (float) totalSize) * 100.0F);

		if (totalSize > 0) {
			infoText = infoText + percent + "";
		}

		// 当提供了相应的自定View
		if (layoutId != null && layoutId > 0) {
			// RemoteViews is built once, so the title and icon set here stay as they were for
			// later tasks unless the view is recreated.
			if (remoteViews == null) {
				remoteViews = new RemoteViews(getPackageName(), layoutId);
				remoteViews.setTextViewText(titleViewId, title);
				remoteViews.setImageViewResource(iconViewId,
						PushConfig.notificationIcon);
			}

			remoteViews.setTextViewText(progressTextId, percent
					+ "");
			// The bar's maximum is fixed at 100 and is not indeterminate, so percent is used as
			// its current value.
			remoteViews.setProgressBar(progressBarId, 100, percent, false);// 更新进度

			notification.contentView = remoteViews;
		} else {
			// Without a custom layout, each update rebuilds an empty-intent PendingIntent and
			// refreshes the standard title and text.
			Intent myIntent = new Intent();
			PendingIntent contentIntent = PendingIntent.getActivity(
					getApplicationContext(), notificationId, myIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(this, title, infoText, contentIntent);
		}

		notificationManager.notify(notificationId, notification);
	}

	/**
	 * 显示任务通知.
	 */
	final void showTaskNotification(PushMessage task, boolean success) {
		boolean hasApp = task.hasApp();

		int notificationId = 0;
		Intent intent = null;
		boolean toTaskActivity = false;

		// 任务
		if (task.isAppTask()) {
			// A failed app task opens TaskActivity with the task as an extra, and its action label
			// depends on hasApp. A successful app task and any other message use
			// DeviceInfo.buildMessageIntent instead.
			if (!success) {
				toTaskActivity = true;
				intent = new Intent();
				intent.putExtra(strings[15], task);
				intent.setClass(getApplicationContext(), TaskActivity.class);
				intent.setAction(strings[20]);
				if (task.hasApp()) {
					task.actionLabel = strings[19];
				} else {
					task.actionLabel = strings[21];
				}
			} else {
				intent = DeviceInfo.buildMessageIntent(getApplicationContext(), task, false);
			}
		} else {
			intent = DeviceInfo.buildMessageIntent(getApplicationContext(), task, false);
		}

		// Asks for the notification id with 0 as the second argument, whereas onHandleIntent asks
		// with 1 for the progress notification.
		notificationId = cn.jpush.android.notification.NotificationHelper.getNotificationId(task, 0);

		Notification notification = cn.jpush.android.notification.NotificationHelper.buildNotification(
				getApplicationContext(), notificationId, intent, task, hasApp,
				toTaskActivity);
		// When NotificationHelper returns null, only an error is logged and no notification is
		// shown.
		if (notification != null) {
			notificationManager.notify(notificationId, notification);
		} else {
			Logger.error();
		}
	}

	/**
	 * 根据下载结果显示通知，可重试时点击通知重新启动下载.
	 */
	static void showDownloadResult(DownloadService service, int notificationId,
			PushMessage task, int result) {
		// Result 0 and plain downloads show nothing. Result 2 or 3 gives an insistent notification
		// with its own text, 1 gives an ongoing one, and any other value returns; for example, 3
		// shows strings[13] with FLAG_INSISTENT.
		if (result != 0 && !task.isPlainDownload()) {
			int flags = Notification.FLAG_INSISTENT;
			String text;
			if (2 == result) {
				text = strings[14];
			} else if (3 == result) {
				text = strings[13];
			} else {
				if (1 != result) {
					return;
				}
				text = strings[12];
				flags = Notification.FLAG_ONGOING_EVENT;
			}
			String title = task.title;
			Intent intent = new Intent();
			// For a retryable result, tapping the notification restarts this service with the task
			// and retryCount set to -1; otherwise the PendingIntent wraps an empty intent.
			if (DownloadWorker.canRetry(result)) {
				intent.setClass(service.getApplicationContext(), DownloadService.class);
				task.retryCount = -1;
				intent.putExtra(strings[15], task);
			}
			Notification notification = new Notification();
			notification.icon = android.R.drawable.stat_sys_download_done;
			notification.when = System.currentTimeMillis();
			notification.flags = flags;
			PendingIntent contentIntent = PendingIntent.getService(service,
					notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(service.getApplicationContext(),
					title, text, contentIntent);
			service.notificationManager.notify(notificationId, notification);
		}
	}

	/**
	 * 下载完成后的处理.
	 */
	static void handleDownloadComplete(DownloadService service, PushMessage task) {
		// Plain downloads are opened directly. The other branches need a non-empty file path
		// before they act.
		if (task.isPlainDownload()) {
			DeviceInfo.openDownloadedFile(service.getApplicationContext(), task);
		} else {
			String filePath = task.getFilePath();
			if (task.isAppTask() && !TextUtils.isEmpty(filePath)) {
				AppTask appTask = (AppTask) task;
				String label = appTask.useCustomLabel ? appTask.customLabel : strings[0];
				PackageInfo info = null;
				try {
					// If reading the archive fails, the exception is logged and info stays null,
					// which leaves the package name empty.
					info = service.getPackageManager().getPackageArchiveInfo(filePath, 16384);
				} catch (Exception e) {
					Logger.logException();
				}
				String packageName;
				if (info != null) {
					packageName = info.packageName;
				} else {
					packageName = "";
				}
				// The package name read from the archive is preferred; the task's own packageName
				// is used only when the archive gave none.
				TaskHelper.saveDownloadResult(service, task,
						TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(appTask.packageName)
								? appTask.packageName : packageName, label);
				// If the checked package is already installed, a success notification is shown.
				// Otherwise the notification and the automatic install are controlled by separate
				// flags, so both can happen, or only one, or neither.
				if (PackageCheck.isInstalled(appTask.checkPackage, appTask.checkVersion,
						service.getApplicationContext())) {
					service.showTaskNotification(task, true);
				} else {
					if (appTask.showNotification) {
						service.showTaskNotification(task, false);
					}
					if (appTask.autoInstall) {
						DeviceInfo.installApk(service.getApplicationContext(), filePath);
					}
					if (!appTask.showNotification && !appTask.autoInstall) {
						Logger.verbose();
					}
				}
			} else if (task.isAutoOpen() && !TextUtils.isEmpty(filePath)) {
				service.showTaskNotification(task, false);
			} else {
				new StringBuilder(strings[1]).append(filePath).toString();
				Logger.verbose();
			}
		}
	}

	/**
	 * True while any message is in the shared queue, whichever instance added it.
	 */
	public static boolean hasPendingTasks() {
		return queue.size() > 0;
	}

	@Override
	public void onCreate() {
		Logger.verbose();
		super.onCreate();

		// onHandleIntent sends message 0 to this handler when external storage is not ready.
		uiHandler = new ToastHandler(this, getApplicationContext());

		notificationManager = (NotificationManager) getSystemService(strings[8]);

		if (extras == null) {
			extras = new Bundle();

		}

		try {
			// Resource lookup runs only while layoutId is still 0. Any exception is logged and
			// leaves the ids at 0, which falls back to the standard layout.
			if (layoutId == 0) {
				// get layout id
				HashMap ids = cn.jpush.android.notification.NotificationHelper.getResourceIds(
						strings[9], new String[] { strings[3] });
				// A missing key returns null. updateProgress tolerates a null layoutId through its
				// null check.
				if (ids.size() > 0) {
					layoutId = (Integer) ids.get(strings[3]);
				}
				// get view id
				HashMap viewIds = cn.jpush.android.notification.NotificationHelper.getResourceIds(strings[7], new String[] {
						strings[6], strings[5], strings[2],
						strings[4] });
				if (viewIds.size() > 0) {
					titleViewId = (Integer) viewIds.get(strings[6]);
					progressBarId = (Integer) viewIds.get(strings[5]);
					iconViewId = (Integer) viewIds.get(strings[2]);
					progressTextId = (Integer) viewIds.get(strings[4]);
				}
			}
		} catch (Exception e) {
			Logger.logException();
		}
	}

	@Override
	public void onDestroy() {
		Logger.verbose();

		super.onDestroy();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Logger.verbose();

		// An intent that carries no task extra is dropped with a warning.
		task = (PushMessage) intent.getSerializableExtra(strings[15]);
		if (task == null) {
			Logger.warn();
			return;
		}
		// 检查 SD 卡是否正常
		String sdCardState = Environment.getExternalStorageState();
		// If storage is not in the expected state, the user is notified through the UI handler and
		// the task is neither queued nor downloaded.
		if (!sdCardState.equals(strings[18])) {
			Logger.warn();
			uiHandler.sendEmptyMessage(0);
			return;
		}

		if (task.skipDownload) {
			Logger.verbose();
		} else {
			// When the message asks for it, action code 1012 is reported before the download is
			// queued.
			if (task.reportDownload) {
				ReportHelper.reportAction(task.messageId, 1012,
						DownloadService.this);
			}

			// The contains check relies on PushMessage equality, so redelivering the same task,
			// for example through a retry notification, does not queue it twice.
			if (!queue.contains(task))
				queue.offer(task);

			int notificationId = cn.jpush.android.notification.NotificationHelper.getNotificationId(task, 1);

			// handled is true for plain downloads, for app tasks whose package is already
			// installed and for auto-open messages. It is passed on to DownloadCallback.
			boolean handled = false;
			// 单纯下载任务
			if (task.isPlainDownload()) {
				handled = true;
			} else {
				boolean success = false;
				// 任务
				if (task.isAppTask()) {
					AppTask appTask = (AppTask) task;

					// 是否已经安装了指定应用
					success = PackageCheck.isInstalled(appTask.checkPackage,
							appTask.checkVersion, DownloadService.this);

					// An app task that is not installed shows a 0 of 0 progress notification
					// straight away.
					if (!success) {
						updateProgress(task, notificationId, 0, 0);
					}
				}

				if (success || task.isAutoOpen()) {
					handled = true;
				}
			}

			int conTimeout = 3000;

			// Lowers the priority of the IntentService worker thread that runs this download.
			Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

			DownloadCallback cb = new DownloadCallback(DownloadService.this,
					handled, notificationId);

			// The worker gets the service, the task, the shared extras, the callback and the 3000
			// timeout value; no reference to it is kept here.
			new DownloadWorker(DownloadService.this, task, extras, cb,
					conTimeout);
		}
	}

}
