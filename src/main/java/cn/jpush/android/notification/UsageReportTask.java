/*
 * Runs on the tracker's single-thread executor after an activity pause and turns the tracker's
 * pending activity durations into the stored usage report. Under the tracker's lock it first saves
 * the stop time. On its first run after the tracker is created, it folds page entries from a
 * report left in storage back into pendingRecords. It then rebuilds the report's page array from
 * all pending records, adds timing, session and device fields, records the encoded size, and
 * writes the report back.
 */
package cn.jpush.android.notification;

import android.content.Context;

import cn.jpush.android.util.Logger;
import cn.jpush.android.util.PreferenceStore;
import cn.jpush.android.util.ReportSender;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class UsageReportTask implements Runnable
{
	final Context context;
	final UsageTracker owner;

	UsageReportTask(final UsageTracker tracker, final Context context)
	{
		this.owner = tracker;
		this.context = context;
	}

	// Stores the stop time, merges the recorded activity durations into the cached report and saves it.
	@Override
	public final void run()
	{
		final UsageTracker owner = this.owner;
		final Context context = this.context;
		if (context == null)
		{
			return;
		}
		synchronized (owner.lock)
		{
			// The first key is what startSession later reads as the previous stop time when
			// deciding whether the gap exceeded the session timeout.
			PreferenceStore.getInstance().putLong(context, UsageTracker.strings[17], owner.stopTime);
			PreferenceStore.getInstance().putLong(context, UsageTracker.strings[22], owner.stopTime);
			// This restore runs once per tracker, and only when no new session was started and a
			// cached report exists.
			if (owner.restorePending)
			{
				owner.restorePending = false;
				if (!owner.reportNeeded && owner.getCachedReport(context) != null)
				{
					final JSONArray pageArray = owner.getCachedReport(context).optJSONArray(UsageTracker.strings[20]);
					if (pageArray != null)
					{
						final ArrayList totalArray = new ArrayList();
						for (int i = 0; i < pageArray.length(); ++i)
						{
							try
							{
								final JSONObject page = pageArray.optJSONObject(i);
								if (page != null)
								{
									// Each page entry holds one name-to-seconds pair, and only its
									// first key is read. An entry whose value is not a long is
									// logged and skipped.
									final Iterator<String> iterator = page.keys();
									if (iterator.hasNext())
									{
										final String pageName = iterator.next();
										final long pageTime = page.getLong(pageName);
										totalArray.add(new ActivityDuration(pageName, pageTime));
									}
								}
							}
							catch (Exception e)
							{
								e.getMessage();
								Logger.warn();
							}
						}
						// Restored entries are placed before the records gathered in this process,
						// so older entries stay first.
						totalArray.addAll(owner.pendingRecords);
						owner.pendingRecords = new ArrayList();
						owner.pendingRecords.addAll(totalArray);
					}
				}
			}
			JSONObject report = owner.getCachedReport(context);
			if (report == null)
			{
				report = new JSONObject();
			}

			// The page array is rebuilt from the whole pendingRecords list and replaces the stored
			// array instead of appending to it, so no entry is counted twice.
			final JSONArray activityList = new JSONArray();
			for (int i = 0; i < owner.pendingRecords.size(); ++i)
			{
				final ActivityDuration data = (ActivityDuration)owner.pendingRecords.get(i);
				final JSONObject object = new JSONObject();
				try
				{
					object.put(data.name, data.duration);
					activityList.put(object);
				}
				catch (JSONException ex)
				{
				}
			}

			if (activityList.length() > 0)
			{
				try
				{
					report.put(UsageTracker.strings[20], activityList);
				}
				catch (JSONException ex2)
				{
				}
			}
			if (report.length() > 0)
			{
				try
				{
					final long lastActivityTime = PreferenceStore.getInstance().getLong(context, UsageTracker.strings[12], 0L);
					// Elapsed seconds since the start time that buildReport saved. For example, a
					// saved 10000 ms and a stopTime of 25000 ms give (25000 - 10000) / 1000 = 15.
					final long acttime = (owner.stopTime - lastActivityTime) / 1000L;
					report.put(UsageTracker.strings[19], acttime);
					report.put(UsageTracker.strings[11], cn.jpush.android.service.PushService.serverTime + Math.abs(System.currentTimeMillis() / 1000L - cn.jpush.android.service.PushService.localTime));
					report.put(UsageTracker.strings[10], owner.sessionId);
					UsageTracker.putDeviceInfo(report);
				}
				catch (Exception ex4)
				{
				}
				owner.cachedReport = report;
				if (owner.cachedReport != null)
				{
					try
					{
						// The size is measured in the charset named by table entry 21. If that
						// charset is unsupported, the size is not recorded, but the report is
						// still written.
						ReportSender.recordReportSize(context, owner.cachedReport.toString().getBytes(UsageTracker.strings[21]).length);
					}
					catch (UnsupportedEncodingException ex3)
					{
					}
				}
				ReportSender.writeJson(context, UsageTracker.strings[8], report);
			}
		}
	}
}
