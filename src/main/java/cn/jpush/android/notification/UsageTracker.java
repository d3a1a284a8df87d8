/*
 * Tracks how long each activity stays in the foreground and groups that time into sessions
 * reported through ReportSender. onActivityResumed and onActivityPaused must be called from
 * Activity code, which is checked against the call stack. They stamp start and stop times and
 * queue StartTask or UsageReportTask on one single-thread executor, so the queued work runs in
 * call order off the caller's thread. startSession opens a new session when the gap since the last
 * stop exceeds the timeout, sending a fresh session report plus the cached one; otherwise it
 * reuses the stored session id. The lock guards pendingRecords and cachedReport, which both the
 * caller's thread and the executor touch.
 */
package cn.jpush.android.notification;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Context;

import cn.jpush.android.PushConfig;
import cn.jpush.android.util.DeviceInfo;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.PreferenceStore;
import cn.jpush.android.util.ReportSender;
import cn.jpush.android.util.StringUtils;
import cn.jpush.android.util.SystemUsage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsageTracker
{
	static final String tag;
	private static UsageTracker instance = null;
	public static boolean started = false;
	public static boolean stopped = false;
	
	/**
	 * With a single thread, queued resume and pause tasks never overlap and run in the order they
	 * were submitted.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	/**
	 * Class name of the activity resumed last; a pause is recorded only when it comes from this
	 * same class.
	 */
	private String currentActivity = null;
	String sessionId = null;
	ArrayList pendingRecords = new ArrayList();
	/**
	 * Multiplied by 1000 before comparison with millisecond gaps, so the default allows a gap of
	 * up to 30000 ms before a new session starts.
	 */
	long sessionTimeoutSeconds = 30L;
	long startTime = 0L;
	long stopTime = 0L;
	boolean reportNeeded = false;
	/**
	 * On the first startSession call the in-memory stopTime is still 0, so the check uses the stop
	 * time persisted in storage instead.
	 */
	boolean firstLaunch = true;
	boolean restorePending = true;
	/**
	 * Pairs resumes with pauses: a resume while this is true, or a pause while it is false, is
	 * logged and ignored.
	 */
	private boolean activityRunning = false;
	private boolean enabled = true;
	private WeakReference contextRef = null;
	JSONObject cachedReport = null;
	Object lock = new Object();
	
	static final String[] strings;

	
	
	private UsageTracker()
	{
	}
	
	/**
	 * Stores startTime under key 12 and derives the session id by hashing the device key and
	 * device id (each only if non-empty) with ts. The id is persisted under key 10 even when
	 * PushConfig is not initialized and null is returned.
	 */
	private JSONObject buildReport(final Context context, final long ts)
	{
		PreferenceStore.getInstance().putLong(context, UsageTracker.strings[12], this.startTime);
		final StringBuilder sb = new StringBuilder();
		final String deviceKey = DeviceInfo.getDeviceKey(context);
		if (!StringUtils.isEmpty(deviceKey))
		{
			sb.append(deviceKey);
		}
		final String devId = DeviceInfo.getDeviceId(context);
		if (!StringUtils.isEmpty(devId))
		{
			sb.append(devId);
		}
		sb.append(ts);
		sessionId = DeviceInfo.hash(sb.toString());
		PreferenceStore.getInstance().putString(context, UsageTracker.strings[10], sessionId);
		final JSONObject report = new JSONObject();
		try
		{
			if (!PushConfig.initialized)
			{
				Logger.e();
				return null;
			}
			putDeviceInfo(report);
			// The report time is serverTime shifted by the seconds between localTime and ts. For
			// example, serverTime 1000, localTime 900 and ts 950000 ms give 1000 + |950 - 900| =
			// 1050.
			report.put(strings[11], cn.jpush.android.service.PushService.serverTime + Math.abs(ts / 1000L - cn.jpush.android.service.PushService.localTime));
			report.put(strings[10], sessionId);
			report.put(strings[9], strings[13]);
			return report;
		}
		catch (JSONException e)
		{
			return null;
		}
	}

	// Decides whether a new session begins and, if so, sends the new session report together with the cached one.
	static void startSession(final UsageTracker tracker, final Context context)
	{
		if (!PushConfig.initialized)
		{
			return;
		}
		boolean needed = false;
		if (tracker.firstLaunch)
		{
			tracker.firstLaunch = false;
			Logger.info();
			// A value of -1 means no stop time was ever stored, which always starts a session. For
			// example, startTime 100000 and a stored stop of 60000 give a 40000 ms gap, above
			// 30000, so a new session begins.
			final long lastStop = PreferenceStore.getInstance().getLong(context, strings[17], -1L);
			if (lastStop == -1L || tracker.startTime - lastStop > tracker.sessionTimeoutSeconds * 1000L)
			{
				needed = true;
			}
		}
		else if (tracker.startTime - tracker.stopTime > tracker.sessionTimeoutSeconds * 1000L)
		{
			needed = true;
		}
		// UsageReportTask reads this flag to decide whether to restore entries from the cached
		// report.
		tracker.reportNeeded = needed;
		if (tracker.reportNeeded)
		{
			Logger.info();
			final JSONArray reports = new JSONArray();
			final JSONObject sessionReport = tracker.buildReport(context, tracker.startTime);
			if (sessionReport != null)
			{
				reports.put(sessionReport);
			}
			JSONObject cached;
			// Marking the old report, clearing it from storage and memory, and resetting
			// pendingRecords all happen under the lock shared with UsageReportTask, so the handoff
			// happens as one step.
			synchronized (tracker.lock)
			{
				cached = tracker.getCachedReport(context);
				if (cached != null && cached.length() > 0)
				{
					try
					{
						cached.put(strings[9], strings[18]);
						cached.put(strings[11], cn.jpush.android.service.PushService.serverTime + Math.abs(System.currentTimeMillis() / 1000L - cn.jpush.android.service.PushService.localTime));
					}
					catch (Exception e)
					{
					}
					ReportSender.writeJson(context, strings[8], null);
					tracker.cachedReport = null;
					tracker.pendingRecords = new ArrayList();
				}
			}
			if (cached != null && cached.length() > 0)
			{
				reports.put(cached);
			}
			// The new session report, when one was built, comes first in the array and the closed
			// cached report second.
			ReportSender.report(context, reports);
		}
		else
		{
			// When no new session starts, the id saved by the last buildReport call is reused, or
			// null if none was stored.
			tracker.sessionId = PreferenceStore.getInstance().getString(context, strings[10], null);
		}
	}

	/**
	 * Returns true only when tracking is enabled, the context is non-null and not an Application,
	 * and the named caller is on the stack in an Activity subclass. If that caller is not found,
	 * it throws SecurityException instead of returning false.
	 */
	private boolean verifyCaller(final Context context, final String caller)
	{
		boolean ok = false;
		if (!this.enabled)
		{
			Logger.d();
		}
		else if (context == null)
		{
			Logger.d();
		}
		else if (context instanceof Application)
		{
			Logger.e(tag, new StringBuilder(strings[2]).append(caller).toString());
		}
		else
		{	
			if (!isCalledFromActivity(caller))
			{
				throw new SecurityException(strings[3]);
			}
			ok = true;
		}
		return ok;
	}

	/**
	 * Stores the first two parts of the SystemUsage.read() result under keys 14 and 15 and returns
	 * the same object.
	 */
	static JSONObject putDeviceInfo(final JSONObject jsonReport) throws JSONException
	{
		String memory_per = SystemUsage.read();
	    String[] strings = memory_per.split("");
	    String memory = strings[0];
	    String cpu_per = strings[1];
	    jsonReport.put(UsageTracker.strings[14], memory);
	    jsonReport.put(UsageTracker.strings[15], cpu_per);
		return jsonReport;
	}

	// Looks through the call stack for the named method in a direct or indirect subclass of Activity.
	private static boolean isCalledFromActivity(final String s)
	{
		boolean ok = false;
		final StackTraceElement[] elements = new Throwable().getStackTrace();
		if (elements.length >= 2)
		{
			try
			{
				for (int length = elements.length, i = 0; i < length; ++i)
				{
					final StackTraceElement element = elements[i];
					if (element.getMethodName().equals(s))
					{
						Class cls = Class.forName(element.getClassName());
						while (cls.getSuperclass() != null)
						{
							// The check starts at the superclass, so only classes below Activity
							// match, never Activity itself; the outer loop keeps scanning after a
							// match.
							if (cls.getSuperclass() == Activity.class)
							{
								ok = true;
								break;
							}
							cls = cls.getSuperclass();
						}
					}
				}
			}
			catch (Exception e)
			{
				// A stack class that cannot be loaded ends the scan, keeping any match found
				// before it.
				return ok;
			}
			return ok;
		}
		return false;
	}

	/**
	 * Creates the shared instance on the first call and returns that same instance afterward.
	 */
	public static UsageTracker getInstance()
	{
		if (instance == null)
		{
			synchronized (UsageTracker.class)
			{
				instance = new UsageTracker();
			}
		}
		return instance;
	}

	/**
	 * Reads the report saved under key 8 only while the in-memory copy is null, so after a null
	 * read each call tries storage again.
	 */
	final JSONObject getCachedReport(final Context context)
	{
		if (this.cachedReport == null)
		{
			this.cachedReport = ReportSender.readJson(context, strings[8]);
		}
		return this.cachedReport;
	}

	public final boolean getEnabled()
	{
		return this.enabled;
	}

	public final void onActivityPaused(final Context context)
	{
		if (!this.verifyCaller(context, strings[5]))
		{
			return;
		}
		stopped = true;
        try
        {
           // Builds a new instance of the context's class; if it is a TabActivity, activityRunning
           // is forced true so the pause is accepted. Any failure to instantiate is printed and
           // ignored.
           Class activityCls = Class.forName(context.getClass().getName());
           Object activityObject = activityCls.newInstance();
           if(activityObject instanceof TabActivity)
           {
        	   activityRunning = true;
           }
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
		
		if (!activityRunning)
		{
			Logger.e(this.tag, strings[4]);
			return;
		}
		
		activityRunning = false;
		// Only the activity resumed last can close the timing; a pause from another class returns
		// after activityRunning has already been cleared.
		if (currentActivity == null || !currentActivity.equals(context.getClass().getName()))
		{
			Logger.d();
			return;
		}
		this.stopTime = System.currentTimeMillis();
		// Whole seconds, truncated; for example, a start at 5000 ms and a stop at 12500 ms give 7.
		final long duration = (this.stopTime - this.startTime) / 1000L;
		final ActivityDuration endData = new ActivityDuration(this.currentActivity, duration);
		synchronized (this.lock)
		{
			this.pendingRecords.add(endData);
		}
		try
		{
			// The report task runs later on the executor and reads stopTime at that point; a
			// rejected submission is dropped without notice.
			this.executor.execute(new UsageReportTask(this, context));
		}
		catch (Exception e)
		{
		
		}
	}

	public final void onActivityResumed(final Context context)
	{
		if (!this.verifyCaller(context, strings[7]))
		{
			return;
		}
		started = true;
		
        try
        {
           // Same instantiation check as in onActivityPaused, but here a TabActivity forces
           // activityRunning false, so its resume is never rejected as a repeat.
           Class activityCls = Class.forName(context.getClass().getName());
           Object activityObject = activityCls.newInstance();
           if(activityObject instanceof TabActivity)
           {
        	   activityRunning = false;
           }
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        
		if (activityRunning)
		{
			Logger.e(tag, strings[6]);
			return;
		}
		activityRunning = true;
		// startTime is the base for both the next pause's duration and startSession's gap check.
		this.startTime = System.currentTimeMillis();
		this.currentActivity = context.getClass().getName();
		try
		{
			this.executor.execute(new StartTask(this, context));
		}
		catch (Exception e)
		{
		}
	}

	// Decodes the obfuscated string table.
	static
	{
		// Fills the 23 slots in order: the first pass, with step -1, writes slot 0; steps 0 to 20
		// write slots 1 to 21; step 21 writes slot 22 and then publishes the table.
		final String[] decoded = new String[23];
		int slot = 0;
		String encoded = "";
		int step = -1;
		outer:
		while (true)
		{
			final char[] chars = encoded.toCharArray();
			final int length = chars.length;
			int pos = 0;
			int skipDecode;
			if (length <= 1)
			{
				skipDecode = 0;
			}
			else
			{
				skipDecode = 1;
			}
			while (true)
			{
				// The loop alternates between decoding one character and checking whether every
				// character of the current string has been processed.
				if (skipDecode == 0)
				{
					int keyIndex = pos;
					char[] buffer = chars;
					while (true)
					{
						final char ch = buffer[pos];
						int mask;
						switch (keyIndex % 5)
						{
							case 0:
								mask = 123;
								break;
							case 1:
								mask = 71;
								break;
							case 2:
								mask = 2;
								break;
							case 3:
								mask = 15;
								break;
							default:
								mask = 119;
								break;
						}
						// Each character is XORed in place with a mask picked by its position
						// modulo 5, so the five masks repeat along the string.
						buffer[pos] = (char) (mask ^ ch);
						pos = keyIndex + 1;
						if (length != 0)
						{
							break;
						}
						buffer = chars;
						keyIndex = pos;
						pos = length;
					}
					skipDecode = 1;
					continue;
				}
				if (length <= pos)
				{
					// The decoded string is interned, and the current step decides which slot
					// receives it and which step runs next.
					final String value = new String(chars).intern();
					switch (step)
					{
						case 0:
							decoded[slot] = value;
							slot = 2;
							encoded = "";
							step = 1;
							continue outer;
						case 1:
							decoded[slot] = value;
							slot = 3;
							encoded = "";
							step = 2;
							continue outer;
						case 2:
							decoded[slot] = value;
							slot = 4;
							encoded = "";
							step = 3;
							continue outer;
						case 3:
							decoded[slot] = value;
							slot = 5;
							encoded = "";
							step = 4;
							continue outer;
						case 4:
							decoded[slot] = value;
							slot = 6;
							encoded = "";
							step = 5;
							continue outer;
						case 5:
							decoded[slot] = value;
							slot = 7;
							encoded = "";
							step = 6;
							continue outer;
						case 6:
							decoded[slot] = value;
							slot = 8;
							encoded = "";
							step = 7;
							continue outer;
						case 7:
							decoded[slot] = value;
							slot = 9;
							encoded = "";
							step = 8;
							continue outer;
						case 8:
							decoded[slot] = value;
							slot = 10;
							encoded = "";
							step = 9;
							continue outer;
						case 9:
							decoded[slot] = value;
							slot = 11;
							encoded = "";
							step = 10;
							continue outer;
						case 10:
							decoded[slot] = value;
							slot = 12;
							encoded = "";
							step = 11;
							continue outer;
						case 11:
							decoded[slot] = value;
							slot = 13;
							encoded = "";
							step = 12;
							continue outer;
						case 12:
							decoded[slot] = value;
							slot = 14;
							encoded = "";
							step = 13;
							continue outer;
						case 13:
							decoded[slot] = value;
							slot = 15;
							encoded = "";
							step = 14;
							continue outer;
						case 14:
							decoded[slot] = value;
							slot = 16;
							encoded = "";
							step = 15;
							continue outer;
						case 15:
							decoded[slot] = value;
							slot = 17;
							encoded = "";
							step = 16;
							continue outer;
						case 16:
							decoded[slot] = value;
							slot = 18;
							encoded = "";
							step = 17;
							continue outer;
						case 17:
							decoded[slot] = value;
							slot = 19;
							encoded = "";
							step = 18;
							continue outer;
						case 18:
							decoded[slot] = value;
							slot = 20;
							encoded = "";
							step = 19;
							continue outer;
						case 19:
							decoded[slot] = value;
							slot = 21;
							encoded = "";
							step = 20;
							continue outer;
						case 20:
							decoded[slot] = value;
							slot = 22;
							encoded = "";
							step = 21;
							continue outer;
						case 21:
							decoded[slot] = value;
							// strings and tag are assigned only here, after every slot has been
							// filled.
							strings = decoded;
							tag = UsageTracker.class.getSimpleName();
							break outer;
						default:
							decoded[slot] = value;
							slot = 1;
							encoded = "";
							step = 0;
							continue outer;
					}
				}
				skipDecode = 0;
			}
		}
	}
}
