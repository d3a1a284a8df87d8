/*
 * Builds, shows and cancels Android status-bar notifications for incoming push messages.
 * showNotification moves the work off PushService's main thread, and processNotification fetches
 * any icon or picture the message needs into a per-message directory. displayNotification then
 * either goes through a style builder or through buildNotification, and broadcasts the message
 * details to the app. Notification ids come from getNotificationId, so the cancel methods can
 * recompute the same id from a message or tag. All keys, actions and resource names are read from
 * the static strings table, and a static FIFO of shown ids lets displayNotification cancel the
 * oldest one once a stored limit is exceeded.
 */
package cn.jpush.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jpush.android.PushConfig;
import cn.jpush.android.util.DeviceInfo;
import cn.jpush.android.util.DownloadUtils;
import cn.jpush.android.util.FileUtils;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.PathUtils;
import cn.jpush.android.util.SpUtils;
import cn.jpush.android.util.StringUtils;
import cn.jpush.android.popup.PushMessage;
import cn.jpush.android.popup.RichMessage;
import cn.jpush.android.service.PushService;
import cn.jpush.android.service.ReportHelper;
import cn.jpush.android.service.TaskActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.zip.Adler32;

/**
 * Static-only helper: every member is static, and all state lives in the two static fields filled
 * by the static initializer.
 */
public final class NotificationHelper {
    /**
     * Table of 41 decoded values, indexed 0 to 40. Keys, actions, resource names and other text
     * used below all come from fixed slots here, so changing an index changes which value a call
     * gets.
     */
    private static final String[] strings;
    /**
     * FIFO of notification ids shown through the builder path of displayNotification, oldest
     * first, used to cancel the oldest once the stored limit is exceeded. It is a raw queue, so
     * entries are cast back to Integer when polled.
     */
    private static Queue pendingNotifyIds;

    // Decodes the XOR-encoded string table.
    static {
        // Slots are filled in a fixed order. step starts at -1, so the default case stores slot 0
        // first, then step k stores slot k+1, and step 39 stores slot 40 and leaves the loop.
        String[] decoded = new String[41];
        int index = 0;
        String source = "";
        int step = -1;
        outer:
        while (true) {
            char[] chars = source.toCharArray();
            int length = chars.length;
            int pos = 0;
            int ready;
            if (length <= 1) {
                ready = 0;
            } else {
                ready = 1;
            }
            while (true) {
                if (ready == 0) {
                    int next = pos;
                    char[] buffer = chars;
                    while (true) {
                        char c = buffer[pos];
                        int key;
                        // The key is chosen by character position modulo 5, so the character at
                        // position 5 uses the same key as position 0. XOR is its own inverse, so
                        // applying the same key again restores a character.
                        switch (next % 5) {
                            case 0:
                                key = 118;
                                break;
                            case 1:
                                key = 49;
                                break;
                            case 2:
                                key = 3;
                                break;
                            case 3:
                                key = 113;
                                break;
                            default:
                                key = 53;
                                break;
                        }
                        buffer[pos] = (char) (key ^ c);
                        pos = next + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        next = pos;
                        pos = length;
                    }
                    ready = 1;
                    continue;
                }
                // Once every character has been processed, the result is interned and stored into
                // the current slot. The switch then loads the next source and moves on to the next
                // slot.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            decoded[index] = value;
                            index = 2;
                            source = "";
                            step = 1;
                            continue outer;
                        case 1:
                            decoded[index] = value;
                            index = 3;
                            source = "";
                            step = 2;
                            continue outer;
                        case 2:
                            decoded[index] = value;
                            index = 4;
                            source = "";
                            step = 3;
                            continue outer;
                        case 3:
                            decoded[index] = value;
                            index = 5;
                            source = "";
                            step = 4;
                            continue outer;
                        case 4:
                            decoded[index] = value;
                            index = 6;
                            source = "";
                            step = 5;
                            continue outer;
                        case 5:
                            decoded[index] = value;
                            index = 7;
                            source = "";
                            step = 6;
                            continue outer;
                        case 6:
                            decoded[index] = value;
                            index = 8;
                            source = "";
                            step = 7;
                            continue outer;
                        case 7:
                            decoded[index] = value;
                            index = 9;
                            source = "";
                            step = 8;
                            continue outer;
                        case 8:
                            decoded[index] = value;
                            index = 10;
                            source = "";
                            step = 9;
                            continue outer;
                        case 9:
                            decoded[index] = value;
                            index = 11;
                            source = "";
                            step = 10;
                            continue outer;
                        case 10:
                            decoded[index] = value;
                            index = 12;
                            source = "";
                            step = 11;
                            continue outer;
                        case 11:
                            decoded[index] = value;
                            index = 13;
                            source = "";
                            step = 12;
                            continue outer;
                        case 12:
                            decoded[index] = value;
                            index = 14;
                            source = "";
                            step = 13;
                            continue outer;
                        case 13:
                            decoded[index] = value;
                            index = 15;
                            source = "";
                            step = 14;
                            continue outer;
                        case 14:
                            decoded[index] = value;
                            index = 16;
                            source = "";
                            step = 15;
                            continue outer;
                        case 15:
                            decoded[index] = value;
                            index = 17;
                            source = "";
                            step = 16;
                            continue outer;
                        case 16:
                            decoded[index] = value;
                            index = 18;
                            source = "";
                            step = 17;
                            continue outer;
                        case 17:
                            decoded[index] = value;
                            index = 19;
                            source = "";
                            step = 18;
                            continue outer;
                        case 18:
                            decoded[index] = value;
                            index = 20;
                            source = "";
                            step = 19;
                            continue outer;
                        case 19:
                            decoded[index] = value;
                            index = 21;
                            source = "";
                            step = 20;
                            continue outer;
                        case 20:
                            decoded[index] = value;
                            index = 22;
                            source = "";
                            step = 21;
                            continue outer;
                        case 21:
                            decoded[index] = value;
                            index = 23;
                            source = "";
                            step = 22;
                            continue outer;
                        case 22:
                            decoded[index] = value;
                            index = 24;
                            source = "";
                            step = 23;
                            continue outer;
                        case 23:
                            decoded[index] = value;
                            index = 25;
                            source = "";
                            step = 24;
                            continue outer;
                        case 24:
                            decoded[index] = value;
                            index = 26;
                            source = "";
                            step = 25;
                            continue outer;
                        case 25:
                            decoded[index] = value;
                            index = 27;
                            source = "";
                            step = 26;
                            continue outer;
                        case 26:
                            decoded[index] = value;
                            index = 28;
                            source = "";
                            step = 27;
                            continue outer;
                        case 27:
                            decoded[index] = value;
                            index = 29;
                            source = "";
                            step = 28;
                            continue outer;
                        case 28:
                            decoded[index] = value;
                            index = 30;
                            source = "";
                            step = 29;
                            continue outer;
                        case 29:
                            decoded[index] = value;
                            index = 31;
                            source = "";
                            step = 30;
                            continue outer;
                        case 30:
                            decoded[index] = value;
                            index = 32;
                            source = "";
                            step = 31;
                            continue outer;
                        case 31:
                            decoded[index] = value;
                            index = 33;
                            source = "";
                            step = 32;
                            continue outer;
                        case 32:
                            decoded[index] = value;
                            index = 34;
                            source = "";
                            step = 33;
                            continue outer;
                        case 33:
                            decoded[index] = value;
                            index = 35;
                            source = "";
                            step = 34;
                            continue outer;
                        case 34:
                            decoded[index] = value;
                            index = 36;
                            source = "";
                            step = 35;
                            continue outer;
                        case 35:
                            decoded[index] = value;
                            index = 37;
                            source = "";
                            step = 36;
                            continue outer;
                        case 36:
                            decoded[index] = value;
                            index = 38;
                            source = "";
                            step = 37;
                            continue outer;
                        case 37:
                            decoded[index] = value;
                            index = 39;
                            source = "";
                            step = 38;
                            continue outer;
                        case 38:
                            decoded[index] = value;
                            index = 40;
                            source = "";
                            step = 39;
                            continue outer;
                        case 39:
                            decoded[index] = value;
                            break outer;
                        default:
                            decoded[index] = value;
                            index = 1;
                            source = "";
                            step = 0;
                            continue outer;
                    }
                }
                ready = 0;
            }
        }
        // The queue is created after the table, so both are ready before any static method can
        // run.
        strings = decoded;
        pendingNotifyIds = new LinkedList();
    }

    /**
     * Maps a message icon type to a drawable id. -1 looks the icon up by name through
     * getResourceIds and falls back to the system star when the lookup fails or yields 0 or less.
     * 0, 2 and 3 pick fixed system drawables, and any other value, for example 1, keeps the share
     * icon set first.
     */
    public static int getIconResource(int type) {
        int iconId = android.R.drawable.ic_menu_share;
        switch (type) {
            case -1: {
                HashMap resourceIds = getResourceIds(strings[34], new String[]{strings[33]});
                try {
                    // A missing key makes get return null, so the unboxing throws and lands in the
                    // catch, which zeroes the id so the fallback below applies.
                    iconId = ((Integer) resourceIds.get(strings[33])).intValue();
                } catch (Exception e) {
                    iconId = 0;
                    Logger.logException();
                }
                if (iconId <= 0) {
                    iconId = android.R.drawable.star_big_on;
                }
                break;
            }
            case 0:
                iconId = android.R.drawable.sym_action_email;
                break;
            case 2:
                iconId = android.R.drawable.star_big_on;
                break;
            case 3:
                iconId = android.R.drawable.ic_menu_gallery;
                break;
            default:
                break;
        }
        return iconId;
    }

    /**
     * Prefers notifyId over msgId when notifyId is non-empty, so a sender-supplied id replaces the
     * message id. cancelMessageNotification relies on this to recompute the same id later.
     */
    public static int getNotificationId(PushMessage pushMessage, int offset) {
        String id = pushMessage.msgId;
        if (!StringUtils.isEmpty(pushMessage.notifyId)) {
            id = pushMessage.notifyId;
        }
        return parseNotificationId(id, offset);
    }

    /**
     * A numeric id is used as is and offset is ignored, e.g. "42" gives 42 for any offset. An
     * empty id gives 0.
     */
    private static int parseNotificationId(String id, int offset) {
        int notificationId = 0;
        if (TextUtils.isEmpty(id)) {
            Logger.info();
        } else {
            try {
                notificationId = Integer.valueOf(id).intValue();
            } catch (Exception e) {
                Logger.logException();
                // Non-numeric ids are hashed into a positive int
                Adler32 adler32 = new Adler32();
                adler32.update(id.getBytes());
                // The checksum is a long cast to int, so values above Integer.MAX_VALUE turn
                // negative and are flipped by abs.
                notificationId = (int) adler32.getValue();
                if (notificationId < 0) {
                    notificationId = Math.abs(notificationId);
                }
                // The offset spreads the same text id into separate ranges; with a checksum of
                // 100, offset 1 gives 13889252. If the sum passes Integer.MAX_VALUE it wraps
                // negative, and the next check flips it back.
                notificationId += offset * 13889152;
                if (notificationId < 0) {
                    notificationId = Math.abs(notificationId);
                }
            }
        }
        return notificationId;
    }

    /**
     * Builds a plain Notification for the non-builder path. requestCode becomes the PendingIntent
     * request code, so distinct notification ids get distinct PendingIntents, and asBroadcast
     * picks a broadcast PendingIntent instead of an activity one. Returns null when a large icon
     * path is set but the bitmap or its layout ids can't be loaded, so callers must check for
     * null.
     */
    public static Notification buildNotification(Context context, int requestCode, Intent intent, PushMessage pushMessage, boolean useAppIcon, boolean asBroadcast) {
        // -1 marks that no icon is chosen yet. It stays -1 when useAppIcon is false or the package
        // lookup fails, and then the message's icon type is used instead.
        int iconId = -1;
        if (useAppIcon) {
            Logger.info();
            try {
                iconId = context.getPackageManager().getPackageInfo(context.getPackageName(), 256).applicationInfo.icon;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.logFailure();
            }
        }
        if (iconId < 0) {
            iconId = getIconResource(pushMessage.iconRes);
        }
        Notification notification = new Notification();
        // when is set to the current time so the notification is stamped as just posted.
        notification.when = System.currentTimeMillis();
        notification.icon = iconId;
        notification.tickerText = pushMessage.content;
        notification.flags = getNotificationFlags(pushMessage.flagsType);
        int defaults;
        // Maps soundMode to Notification defaults: 0 gives DEFAULT_ALL, 1 sound, 2 vibrate, and 3
        // or any other value lights.
        switch (pushMessage.soundMode) {
            case 0:
                defaults = -1;
                break;
            case 1:
                defaults = 1;
                break;
            case 2:
                defaults = 2;
                break;
            case 3:
                defaults = 4;
                break;
            default:
                defaults = 4;
                break;
        }
        notification.defaults = defaults;
        // useDefaultSound overrides soundMode with sound plus vibrate (3), but quiet mode clears
        // all defaults.
        if (pushMessage.useDefaultSound) {
            notification.defaults = 3;
            if (DeviceInfo.isQuietMode(context)) {
                notification.defaults = 0;
            }
        }
        PendingIntent broadcast;
        if (asBroadcast) {
            // FLAG_UPDATE_CURRENT makes a repeated request code replace the extras of an earlier
            // PendingIntent rather than keep the old ones.
            broadcast = PendingIntent.getBroadcast(context, requestCode, intent, 134217728);
        } else {
            broadcast = PendingIntent.getActivity(context, requestCode, intent, 134217728);
        }
        // Without a large icon, the standard title and content layout is used. With one, a custom
        // RemoteViews layout shows only the bitmap, and contentIntent must be set by hand because
        // setLatestEventInfo is not called.
        if (StringUtils.isEmpty(pushMessage.largeIconPath)) {
            notification.setLatestEventInfo(context, pushMessage.title, pushMessage.content, broadcast);
        } else {
            try {
                Bitmap decodeFile = BitmapFactory.decodeFile(pushMessage.largeIconPath);
                if (decodeFile != null) {
                    HashMap imageIds = getResourceIds(strings[3], new String[]{strings[2]});
                    HashMap layoutIds = getResourceIds(strings[5], new String[]{strings[4]});
                    Integer imageId = (Integer) imageIds.get(strings[2]);
                    Integer layoutId = (Integer) layoutIds.get(strings[4]);
                    // Resource ids are looked up by reflection at runtime, so a missing or
                    // non-positive id means the layout or view isn't found. The whole notification
                    // is dropped rather than shown without its image.
                    if (imageId == null || layoutId == null || imageId.intValue() <= 0 || layoutId.intValue() <= 0) {
                        Logger.error();
                        notification = null;
                    } else {
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId.intValue());
                        remoteViews.setImageViewBitmap(imageId, decodeFile);
                        notification.contentView = remoteViews;
                        notification.contentIntent = broadcast;
                    }
                } else {
                    Logger.error();
                    notification = null;
                }
            } catch (Exception e) {
                Logger.logError();
                notification = null;
            }
        }
        return notification;
    }

    /**
     * Reads static int fields from a nested class of the class named by the app package plus a
     * table suffix, using the first nested class whose name contains type. An empty type or empty
     * names throws NullPointerException. Any reflective failure is logged and the map built so far
     * is returned, so callers may see a partial map and must treat a missing key as absent.
     */
    public static HashMap getResourceIds(String type, String[] names) {
        if (StringUtils.isEmpty(type) || names == null || names.length == 0) {
            throw new NullPointerException(strings[37]);
        }
        HashMap hashMap = new HashMap();
        try {
            for (Class cls : Class.forName(PushConfig.appContext.getPackageName() + strings[36]).getDeclaredClasses()) {
                if (cls.getName().contains(type)) {
                    for (String name : names) {
                        // The fields are static, so the object passed to getInt is ignored; each
                        // name maps to the int read from its field.
                        hashMap.put(name, Integer.valueOf(cls.getDeclaredField(name).getInt(name)));
                    }
                    // Only the first matching nested class is read; a later class whose name also
                    // contains type is never consulted.
                    break;
                }
            }
        } catch (Exception e) {
            Logger.logError();
        }
        return hashMap;
    }

    /**
     * Cancels a notification by an id the caller already holds; a null context falls back to the
     * app context in PushConfig.
     */
    public static void cancelNotification(Context context, int notificationId) {
        new StringBuilder(strings[25]).append(notificationId).toString();
        Logger.info();
        NotificationManager notificationManager = (NotificationManager) (context == null ? PushConfig.appContext : context).getSystemService(strings[15]);
        notificationManager.cancel(notificationId);
    }

    public static void showNotification(Context context, PushMessage pushMessage) {
        // The downloads in processNotification block on network I/O. On PushService's main thread
        // the work is handed to a new thread running NotificationTask, and any other thread runs
        // it inline.
        if (Thread.currentThread().getId() == PushService.mainThreadId) {
            Logger.warn();
            new Thread(new NotificationTask(context, pushMessage)).start();
        } else {
            processNotification(context, pushMessage);
        }
    }

    /**
     * Recomputes the id with getNotificationId and the given offset, so a message shown with
     * offset 0 must be cancelled with offset 0.
     */
    public static void cancelMessageNotification(Context context, PushMessage pushMessage, int offset) {
        new StringBuilder(strings[24]).append(pushMessage.msgId).toString();
        Logger.info();
        NotificationManager notificationManager = (NotificationManager) (context == null ? PushConfig.appContext : context).getSystemService(strings[15]);
        notificationManager.cancel(getNotificationId(pushMessage, offset));
    }

    /**
     * Shows a notification for a message by one of two paths. When both useDefaultSound and
     * useBuilderStyle are set, a style builder builds it, and only RichMessage instances produce
     * anything there. Otherwise buildNotification builds it, possibly after a banner download. The
     * id always uses offset 0.
     */
    public static void displayNotification(Context context, PushMessage pushMessage, boolean useAppIcon, boolean directLaunch) {
        Logger.debug();
        int notificationId = getNotificationId(pushMessage, 0);
        if (pushMessage.useDefaultSound && pushMessage.useBuilderStyle) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(strings[15]);
            if (pushMessage instanceof RichMessage) {
                String content = pushMessage.content;
                String title = pushMessage.title;
                String extraJson = pushMessage.extraJson;
                // Falls back to the app's own package when the message names none. This package is
                // the intent category and the prefix of the broadcast permission below.
                String packageName = StringUtils.isEmpty(pushMessage.packageName) ? context.getPackageName() : pushMessage.packageName;
                Map extras = new HashMap();
                // msgId is stored under two keys so the receiver can read it by either.
                extras.put(strings[12], pushMessage.msgId);
                extras.put(strings[17], pushMessage.msgId);
                extras.put(strings[10], content);
                if (!TextUtils.isEmpty(title)) {
                    extras.put(strings[13], title);
                }
                if (!StringUtils.isEmpty(extraJson)) {
                    extras.put(strings[14], extraJson);
                }
                if (!StringUtils.isEmpty(extraJson)) {
                    extras.put(strings[14], extraJson);
                }
                // With no content, nothing is posted and only the broadcast goes out. It carries
                // id 0, so putExtras omits the id extra, and an empty builder name, so none is
                // attached.
                if (StringUtils.isEmpty(content)) {
                    sendNotificationIntent(context, extras, 0, "", packageName, pushMessage);
                } else {
                    NotificationBuilder builder = NotificationBuilderFactory.getBuilder(pushMessage.style);
                    String name = builder.getName();
                    Notification build = builder.build(content, extras);
                    if (build == null || StringUtils.isEmpty(content)) {
                        Logger.warn(strings[18], strings[16]);
                    } else {
                        PendingIntent broadcast;
                        // Popups open the launch intent directly, using the notification id as
                        // request code so each popup keeps its own PendingIntent.
                        if (pushMessage.isPopup()) {
                            broadcast = PendingIntent.getActivity(context, notificationId, DeviceInfo.createLaunchIntent(context, pushMessage, false), 134217728);
                        } else {
                            Intent intent;
                            if (DeviceInfo.hasComponent(context, TaskActivity.class.getCanonicalName())) {
                                // A random action suffix makes each intent distinct. The request
                                // code is 0 for all of them, so without the suffix the
                                // FLAG_ONE_SHOT PendingIntents of different notifications would
                                // match one another.
                                intent = new Intent(strings[6] + UUID.randomUUID().toString());
                                intent.setClass(context, TaskActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                                // non-activity context.
                                intent.addFlags(268435456);
                                intent.putExtra(strings[11], "" + pushMessage.notifyType);
                            } else {
                                Logger.warn();
                                // When TaskActivity isn't declared, the click is sent as a
                                // broadcast with the package as category, so only receivers
                                // filtering on that category match.
                                intent = new Intent(strings[23]);
                                intent.addCategory(packageName);
                            }
                            putExtras(intent, extras, notificationId);
                            intent.putExtra(strings[10], content);
                            intent.putExtra(strings[19], packageName);
                            if (!StringUtils.isEmpty(name)) {
                                intent.putExtra(strings[20], name);
                            }
                            // TaskActivity is an activity; only the action intent goes out as a broadcast.
                            broadcast = intent.getComponent() != null ? PendingIntent.getActivity(context, 0, intent, 1073741824) : PendingIntent.getBroadcast(context, 0, intent, 1073741824);
                        }
                        build.contentIntent = broadcast;
                        // Only non-custom styles get their flags and defaults rewritten; custom
                        // builders keep what they set. Here notifyType 1 forces auto-cancel, and a
                        // builder with no defaults gets sound plus vibrate.
                        if (!NotificationBuilderFactory.isCustomStyle(pushMessage.style)) {
                            if (1 == pushMessage.notifyType) {
                                pushMessage.flagsType = 1;
                            }
                            build.flags = getNotificationFlags(pushMessage.flagsType);
                            if (build.defaults == 0) {
                                build.defaults = 3;
                            }
                        }
                        // Quiet mode is checked after the style rules, so it wins for every style.
                        if (DeviceInfo.isQuietMode(context)) {
                            build.defaults = 0;
                        }
                        notificationManager.notify(notificationId, build);
                        // notifyType 1 ids are never queued, and an id already in the queue is not
                        // added twice, so a reposted id keeps its original place in line.
                        if (!pendingNotifyIds.contains(Integer.valueOf(notificationId)) && pushMessage.notifyType != 1) {
                            pendingNotifyIds.offer(Integer.valueOf(notificationId));
                        }
                        // Drops the oldest notification once the configured limit is exceeded
                        if (pendingNotifyIds.size() > SpUtils.getInt(context, strings[8], Integer.MAX_VALUE)) {
                            try {
                                // Only one id is removed per call, so if the limit is lowered the
                                // queue shrinks by one with each new notification. A polled id of
                                // 0 is skipped rather than cancelled.
                                int intValue = ((Integer) pendingNotifyIds.poll()).intValue();
                                if (intValue != 0) {
                                    notificationManager.cancel(intValue);
                                }
                            } catch (Exception e) {
                                Logger.logException();
                            }
                        }
                        // The display event is reported only for messages whose notifyType isn't
                        // 1.
                        if (1 != pushMessage.notifyType) {
                            ReportHelper.reportEvent(pushMessage.msgId, 1018, context);
                        }
                        // The broadcast goes out after notify and carries the real id, so the
                        // receiver can cancel that notification.
                        sendNotificationIntent(context, extras, notificationId, name, packageName, pushMessage);
                    }
                }
            }
        } else {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(strings[15]);
            Notification buildNotification;
            // With no action list, a tap opens the launch intent. With actions, a tap sends a
            // broadcast carrying the whole message under strings[9], so buildNotification is asked
            // for a broadcast PendingIntent.
            if (pushMessage.actionList == null || pushMessage.actionList.size() <= 0) {
                buildNotification = buildNotification(context, notificationId, DeviceInfo.createLaunchIntent(context, pushMessage, directLaunch), pushMessage, useAppIcon, false);
            } else {
                Intent actionIntent = new Intent();
                actionIntent.putExtra(strings[9], pushMessage);
                actionIntent.setAction(strings[21]);
                actionIntent.addCategory(strings[7]);
                buildNotification = buildNotification(context, notificationId, actionIntent, pushMessage, useAppIcon, true);
            }
            if (pushMessage instanceof RichMessage) {
                ((RichMessage) pushMessage).richContent.length();
            }
            if (buildNotification == null) {
                Logger.error();
            } else if (!useAppIcon && !TextUtils.isEmpty(pushMessage.bannerUrl)) {
                NotificationPoster notificationPoster = new NotificationPoster(context.getMainLooper(), buildNotification, notificationManager);
                String targetPath = context.getFilesDir().getAbsolutePath() + strings[22];
                DownloadUtils.downloadToFile(pushMessage.bannerUrl, targetPath, new DownloadCallback(notificationPoster, notificationId, pushMessage));
            } else {
                ReportHelper.reportEvent(pushMessage.msgId, 1018, context);
                notificationManager.notify(notificationId, buildNotification);
            }
        }
    }

    /**
     * A tag may have been shown with either offset, so both derived ids are cancelled; for a
     * numeric tag both calls give the same id.
     */
    public static void cancelNotificationsByTag(Context context, String tag) {
        new StringBuilder(strings[35]).append(tag).toString();
        Logger.info();
        NotificationManager notificationManager = (NotificationManager) (context == null ? PushConfig.appContext : context).getSystemService(strings[15]);
        notificationManager.cancel(parseNotificationId(tag, 0));
        notificationManager.cancel(parseNotificationId(tag, 1));
    }

    /**
     * Tells the app about a shown or content-less message by a broadcast that requires the
     * package's permission and uses the package as category. For popup rich messages it also adds
     * the page URL and the image paths under the message's picture directory.
     */
    private static void sendNotificationIntent(Context context, Map map, int notificationId, String builderName, String packageName, PushMessage pushMessage) {
        Logger.debug(strings[18], strings[26]);
        Intent intent = new Intent(strings[29]);
        putExtras(intent, map, notificationId);
        if (!StringUtils.isEmpty(builderName)) {
            intent.putExtra(strings[20], builderName);
        }
        if (pushMessage.isPopup() && pushMessage instanceof RichMessage) {
            RichMessage richMessage = (RichMessage) pushMessage;
            // The prefix is removed only when the URL starts with it. The URL field is changed on
            // the message object itself, so later readers see the stripped form.
            if (richMessage.url.startsWith(strings[28])) {
                richMessage.url = richMessage.url.replaceFirst(strings[28], "");
            }
            intent.putExtra(strings[32], richMessage.url);
            if (richMessage.imageList != null && richMessage.imageList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                String picDir = PathUtils.getPicDir(context, pushMessage.msgId);
                // Entries that begin with the table prefix are converted by FileUtils.toLocalPath
                // before the picture directory is prepended.
                for (String image : (ArrayList<String>) richMessage.imageList) {
                    if (image.startsWith(strings[31])) {
                        image = FileUtils.toLocalPath(image);
                    }
                    if (StringUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append(picDir).append(image);
                    } else {
                        stringBuilder.append("").append(picDir).append(image);
                    }
                }
                intent.putExtra(strings[27], stringBuilder.toString());
            }
        }
        intent.addCategory(packageName);
        context.sendBroadcast(intent, packageName + strings[30]);
    }

    /**
     * Every map value must be a String, or the cast throws ClassCastException. The id extra is
     * added only when non-zero, so its absence marks the case where nothing was posted.
     */
    private static void putExtras(Intent intent, Map map, int notificationId) {
        for (String key : (Set<String>) map.keySet()) {
            intent.putExtra(key, (String) map.get(key));
        }
        if (notificationId != 0) {
            intent.putExtra(strings[39], notificationId);
        }
    }

    /**
     * Resolves both paths canonically, so ".", ".." and symlinks are followed before comparing.
     * For example, dir "/a/b" with "../c" resolves to "/a/c", whose parent "/a" differs, giving
     * false, and a name with a subfolder such as "x/y" also gives false. Canonicalizing can throw
     * IOException, which the callers catch.
     */
    private static boolean isDirectChild(String dir, String fileName) throws IOException {
        File base = new File(dir).getCanonicalFile();
        File target = new File(base, fileName).getCanonicalFile();
        return base.equals(target.getParentFile());
    }

    /**
     * Maps flagsType to Notification flags: 1 gives FLAG_AUTO_CANCEL (16), 2 gives FLAG_NO_CLEAR
     * (32), and anything else gives FLAG_SHOW_LIGHTS (1).
     */
    private static int getNotificationFlags(int type) {
        switch (type) {
            case 1:
                type = 16;
                break;
            case 2:
                type = 32;
                break;
            default:
                type = 1;
                break;
        }
        return type;
    }

    /**
     * Runs off the main thread (see showNotification) because the downloads block. A message with
     * a non-empty iconUrl not yet fetched is first reloaded, and a failed reload stops here. A
     * layoutType of 0 or above takes the big-picture path, which saves the picture and broadcasts
     * the message for another component to show. A negative layoutType saves the large icon and
     * displays the notification directly.
     */
    public static void processNotification(Context context, PushMessage pushMessage) {
        PushMessage checked;
        if (StringUtils.isEmpty(pushMessage.iconUrl) || pushMessage.iconFetched) {
            checked = pushMessage;
        } else {
            checked = PushMessage.reload(context, pushMessage);
            if (checked == null) {
                Logger.logException();
                checked = null;
            } else {
                checked.iconFetched = true;
                checked = pushMessage;
            }
        }
        if (checked != null) {
            if (checked.layoutType >= 0) {
                if (downloadBigPicture(context, checked) != null) {
                    Intent intent = new Intent();
                    intent.setAction(strings[40]);
                    intent.putExtra(strings[9], checked);
                    context.sendBroadcast(intent);
                }
            } else if (downloadLargeIcon(context, checked) != null) {
                displayNotification(context, checked, false, false);
            }
        }
    }

    /**
     * Returns the same message with largeIconPath and largeIconFetched set when the icon was
     * downloaded and saved, or null on any failure. A message without a large icon URL, or one
     * already fetched, comes back unchanged, so processNotification goes on to display it.
     */
    private static PushMessage downloadLargeIcon(Context context, PushMessage pushMessage) {
        if (!StringUtils.isEmpty(pushMessage.largeIconUrl) && !pushMessage.largeIconFetched) {
            Logger.warn();
            byte[] data = DownloadUtils.downloadBytes(pushMessage.largeIconUrl, 5, 5000L, 4);
            if (data != null) {
                try {
                    int lastIndexOf = pushMessage.largeIconUrl.lastIndexOf("");
                    String fileName = pushMessage.largeIconUrl.substring(lastIndexOf + 1);
                    String fileDir = PathUtils.getFileDir(context, pushMessage.msgId);
                    String filePath = fileDir + fileName;
                    // The file is saved only when its name resolves directly inside the message's
                    // directory; otherwise the message is treated as a failure and dropped.
                    if (isDirectChild(fileDir, fileName) && FileUtils.saveFile(filePath, data, context)) {
                        pushMessage.largeIconPath = filePath;
                        pushMessage.largeIconFetched = true;
                        new StringBuilder(strings[1]).append(filePath).toString();
                        Logger.debug();
                    } else {
                        Logger.logException();
                        pushMessage = null;
                    }
                } catch (Exception e) {
                    Logger.logFailure();
                    pushMessage = null;
                }
            } else {
                new StringBuilder(strings[38]).append(pushMessage.largeIconUrl).toString();
                Logger.error();
                pushMessage = null;
            }
        }
        return pushMessage;
    }

    /**
     * Follows the same flow as downloadLargeIcon for pictureUrl, but sets only picturePath and
     * keeps no fetched flag, so every call downloads again. A message without a picture URL is
     * returned unchanged and still broadcast by processNotification.
     */
    private static PushMessage downloadBigPicture(Context context, PushMessage pushMessage) {
        if (!StringUtils.isEmpty(pushMessage.pictureUrl)) {
            Logger.warn();
            byte[] data = DownloadUtils.downloadBytes(pushMessage.pictureUrl, 5, 5000L, 4);
            if (data != null) {
                try {
                    int lastIndexOf = pushMessage.pictureUrl.lastIndexOf("");
                    String fileName = pushMessage.pictureUrl.substring(lastIndexOf + 1);
                    String fileDir = PathUtils.getFileDir(context, pushMessage.msgId);
                    String filePath = fileDir + fileName;
                    if (isDirectChild(fileDir, fileName) && FileUtils.saveFile(filePath, data, context)) {
                        pushMessage.picturePath = filePath;
                        new StringBuilder(strings[1]).append(filePath).toString();
                        Logger.debug();
                    } else {
                        Logger.logException();
                        pushMessage = null;
                    }
                } catch (Exception e) {
                    Logger.logFailure();
                    pushMessage = null;
                }
            } else {
                new StringBuilder(strings[0]).append(pushMessage.picturePath).toString();
                Logger.error();
                pushMessage = null;
            }
        }
        return pushMessage;
    }
}
