/*
 * Keeps one process-wide manager that turns cached notification rows into ordered broadcasts,
 * either in one background sweep or one row at a time at each row's due time. flushInBackground
 * queues a CacheFlushTask on a single-thread executor. scheduleCachedRecords reads upcoming rows
 * and, through scheduleRefresh, posts one DelayedCacheTask per row to a main-looper Handler. All
 * of these share the static database handle and one reused record, and they get their text from
 * the strings table filled at class load.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.popup.CacheRecord;
import cn.jpush.android.popup.PushDbManager;
import cn.jpush.android.util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PushCacheManager
{

    private PushCacheManager(Context context1)
    {
        handler = null;
        context = null;
        packageName = "";
        Logger.trace();
        // Binding the handler to the main looper makes every DelayedCacheTask run on the main
        // thread, whatever thread called the manager.
        handler = new Handler(Looper.getMainLooper());
        context = context1;
        packageName = context.getPackageName();
    }

    public static PushCacheManager getInstance(Context context1)
    {
        Logger.trace();
        // The instance is created on the first call only; that call's context is kept and contexts
        // passed later are ignored here.
        if(instance == null)
            instance = new PushCacheManager(context1);
        return instance;
    }

    private void scheduleRefresh(long l, long l1)
    {
        Logger.trace();
        if(l < 0L)
            Logger.info();
        else
        if(handler != null)
        {
            DelayedCacheTask cachetask = new DelayedCacheTask(this, l);
            // The delay is the row's time minus now. With now at 10,000 ms and a row time of
            // 12,500, the task is posted 2,500 ms later; a time already past gives zero or less
            // and the task is posted at once.
            if(l1 <= 0L)
            {
                Logger.trace();
                handler.post(cachetask);
            } else
            {
                String s = strings[0] + l1;
                Logger.trace();
                handler.postDelayed(cachetask, l1);
            }
        }
    }

    final void sendNotifyBroadcast(Context context1, String s, String s1, String s2)
    {
        Logger.trace();
        // The intent carries the extra string, the target package, the record content and an int 1
        // under keys from the strings table; the package is also added as a category.
        Intent intent = new Intent(strings[10]);
        intent.putExtra(strings[8], s2);
        intent.putExtra(strings[7], s1);
        intent.putExtra(strings[11], s);
        intent.putExtra(strings[6], 1);
        intent.addCategory(s1);
        // Ordered broadcast limited to receivers holding a permission named from the package plus
        // a fixed suffix.
        context1.sendOrderedBroadcast(intent, s1 + strings[9]);
        Logger.trace();
    }

    public final void scheduleCachedRecords(Context context1)
    {
        Logger.trace();
        try
        {
            if(null == database)
                database = new PushDbManager(context1);
            Cursor cursor = null;
            try
            {
                database.open();
                long l = System.currentTimeMillis();
                // Rows are selected using the current time with the offset 300000 passed alongside
                // it. Each row's id and its time minus now then go to scheduleRefresh.
                cursor = database.queryByIdWithOffset(l, 300000L);
                boolean flag = cursor.moveToFirst();
                if(flag)
                {
                    boolean flag1;
                    do
                    {
                        PushDbManager.readRecord(cursor, record);
                        scheduleRefresh(record.getId(), record.getTime() - l);
                        flag1 = cursor.moveToNext();
                    } while(flag1);
                }
                database.close();
            }
            catch(Exception exception)
            {
                // A read failure returns quietly; the finally still closes the cursor, but the
                // database close above is skipped.
                return;
            }
            finally
            {
                if(cursor != null)
                    cursor.close();
            }
        }
        catch(Exception exception1)
        {
            String s = strings[12] + exception1;
            Logger.trace();
            exception1.printStackTrace();
        }
        return;
    }

    public final void flushInBackground(Context context1)
    {
        Logger.trace();
        // The single-thread executor runs flush tasks one after another, never two at once.
        executor.execute(new CacheFlushTask(this, context1));
    }

    String packageName;
    Context context;
    private Handler handler;
    private static PushCacheManager instance;
    private static ExecutorService executor;
    static PushDbManager database;
    static CacheRecord record;
    static final String strings[];

    static 
    {
        // The loop below is a small state machine. i starts at -1, so the first pass takes the
        // default branch, stores slot 0 and sets i to 0. Each numbered case then stores slot j and
        // advances i and j together, and case 12 stores slot 13 and leaves the loop.
        String as[] = new String[14];
        String s = "";
        int j = 0;
        int i = -1;
        decode:
        do
        {
            char ac[] = s.toCharArray();
            int l = ac.length;
            int j1 = 0;
            // XOR-decode each character with a five-byte rolling key
            do
            {
                int c2;
                switch(j1 % 5)
                {
                case 0:
                    c2 = 70;
                    break;
                case 1:
                    c2 = 76;
                    break;
                case 2:
                    c2 = 26;
                    break;
                case 3:
                    c2 = 102;
                    break;
                default:
                    c2 = 18;
                    break;
                }
                ac[j1] = (char)(c2 ^ ac[j1]);
                j1++;
            } while(l > j1);
            String s1 = (new String(ac)).intern();
            switch(i)
            {
            case 0:
                i = 1;
                s = "";
                as[j] = s1;
                j = 2;
                continue;
            case 1:
                i = 2;
                s = "";
                as[j] = s1;
                j = 3;
                continue;
            case 2:
                i = 3;
                s = "";
                as[j] = s1;
                j = 4;
                continue;
            case 3:
                i = 4;
                s = "";
                as[j] = s1;
                j = 5;
                continue;
            case 4:
                i = 5;
                s = "";
                as[j] = s1;
                j = 6;
                continue;
            case 5:
                i = 6;
                s = "";
                as[j] = s1;
                j = 7;
                continue;
            case 6:
                i = 7;
                s = "";
                as[j] = s1;
                j = 8;
                continue;
            case 7:
                i = 8;
                s = "";
                as[j] = s1;
                j = 9;
                continue;
            case 8:
                i = 9;
                s = "";
                as[j] = s1;
                j = 10;
                continue;
            case 9:
                i = 10;
                s = "";
                as[j] = s1;
                j = 11;
                continue;
            case 10:
                i = 11;
                s = "";
                as[j] = s1;
                j = 12;
                continue;
            case 11:
                i = 12;
                s = "";
                as[j] = s1;
                j = 13;
                continue;
            case 12:
                // The other static fields are assigned only after all fourteen slots are filled,
                // so the executor, database and record are set up here rather than at their
                // declarations.
                as[j] = s1;
                strings = as;
                instance = null;
                executor = Executors.newSingleThreadExecutor();
                database = null;
                record = new CacheRecord();
                break decode;

            default:
                i = 0;
                break;
            }
            s = "";
            as[j] = s1;
            j = 1;
        } while(true);
    }

}
