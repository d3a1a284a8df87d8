/*
 * Handles one cached record when its delay ends, posted on the main thread by
 * PushCacheManager.scheduleRefresh. It reads the row selected by timestamp, which is the record id
 * the manager passes in, into the shared static record. It then decides from the status and repeat
 * count whether to mark the row, count it down, broadcast it or leave it alone.
 */
package cn.jpush.android.service;

import android.database.Cursor;

import cn.jpush.android.popup.PushDbManager;
import cn.jpush.android.util.Logger;

final class DelayedCacheTask implements Runnable
{

    final PushCacheManager owner;
    final long timestamp;

    DelayedCacheTask(PushCacheManager pushcachemanager, long l)
    {
        owner = pushcachemanager;
        timestamp = l;
    }

    @Override
    public final void run()
    {
        if(PushCacheManager.database == null && owner.context != null)
            PushCacheManager.database = new PushDbManager(owner.context);
        Cursor cursor = null;
        try
        {
            PushCacheManager.database.open();
            cursor = PushCacheManager.database.queryPending(timestamp, 0);
            PushDbManager.readRecord(cursor, PushCacheManager.record);
            // Status 1 takes priority over the repeat count: the row is rewritten with 1 in the
            // second numeric slot and nothing is sent.
            if(1 == PushCacheManager.record.getStatus())
            {
                Logger.trace();
                PushCacheManager.database.updateRecord(PushCacheManager.record.getId(), 0, 1, 0, PushCacheManager.record.getContent(), PushCacheManager.record.getTime(), PushCacheManager.record.getExtra());
            } else
            if(PushCacheManager.record.getRepeatCount() > 1)
            {
                Logger.trace();
                // With more than one repeat left the count is decremented in place without
                // broadcasting, e.g. 3 is written back as 2.
                PushCacheManager.database.updateRecord(PushCacheManager.record.getId(), PushCacheManager.record.getRepeatCount() - 1, 0, 0, PushCacheManager.record.getContent(), PushCacheManager.record.getTime(), PushCacheManager.record.getExtra());
            } else
            if(PushCacheManager.record.getRepeatCount() == 1)
            {
                Logger.trace();
                long l = System.currentTimeMillis();
                // On the last repeat the record is broadcast only once its time has passed; a
                // future time leaves the row unchanged.
                if(PushCacheManager.record.getTime() > l)
                {
                    Logger.trace();
                } else
                {
                    owner.sendNotifyBroadcast(owner.context, PushCacheManager.record.getContent(), owner.packageName, "");
                    PushCacheManager.database.updateRecord(PushCacheManager.record.getId(), 0, 0, 0, PushCacheManager.record.getContent(), PushCacheManager.record.getTime(), PushCacheManager.record.getExtra());
                }
            } else
            {
                // A repeat count of zero or below lands here and leaves the row as it is.
                Logger.trace();
            }
            PushCacheManager.database.close();
        }
        catch(Exception exception)
        {
            // a failed refresh is silently dropped
        }
        finally
        {
            if(cursor != null)
                cursor.close();
        }
    }
}
