/*
 * Sends every due cached notification as a broadcast, then reschedules what is left. The task is
 * queued by PushCacheManager.flushInBackground on its single-thread executor. It shares the
 * manager's static database handle and single record with DelayedCacheTask. Each run ends with
 * scheduleCachedRecords, so a flush is always followed by rescheduling.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.database.Cursor;

import cn.jpush.android.popup.PushDbManager;
import cn.jpush.android.util.Logger;

final class CacheFlushTask implements Runnable
{

    CacheFlushTask(PushCacheManager pushcachemanager, Context context1)
    {
        owner = pushcachemanager;
        context = context1;
    }

    @Override
    public final void run()
    {
        Logger.trace();
        Cursor cursor = null;
        try
        {
            // The handle is created lazily in the manager's static field, so whichever task runs
            // first builds it for the others.
            if(null == PushCacheManager.database)
                PushCacheManager.database = new PushDbManager(context);
            PushCacheManager.database.open();
            long l = System.currentTimeMillis();
            cursor = PushCacheManager.database.queryById(1, l);
            boolean flag = cursor.moveToFirst();
            if(flag)
            {
                boolean flag1;
                do
                {
                    // Each row is copied into the one shared record and its content is broadcast
                    // to this app's own package. The row is then written back with zeros in the
                    // three numeric slots after its id.
                    PushDbManager.readRecord(cursor, PushCacheManager.record);
                    owner.sendNotifyBroadcast(context, PushCacheManager.record.getContent(), owner.packageName, "");
                    PushCacheManager.database.updateRecord(PushCacheManager.record.getId(), 0, 0, 0, PushCacheManager.record.getContent(), PushCacheManager.record.getTime(), PushCacheManager.record.getExtra());
                    flag1 = cursor.moveToNext();
                } while(flag1);
            }
            PushCacheManager.database.close();
        }
        catch(Exception exception)
        {
            Logger.warn(PushCacheManager.strings[1], PushCacheManager.strings[4] + exception.getMessage());
            exception.printStackTrace();
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }
        // Reached after the catch as well, so rescheduling runs even when the flush failed.
        owner.scheduleCachedRecords(context);
    }

    final PushCacheManager owner;
    final Context context;
}
