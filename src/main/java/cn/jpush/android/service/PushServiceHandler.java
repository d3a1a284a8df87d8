/*
 * Turns message codes 1001 to 1008 into calls on the owning PushService, such as stopping it,
 * sending heartbeats or timing out pending callbacks, on the thread whose looper the handler is
 * bound to. Codes outside that set are only logged.
 */
package cn.jpush.android.service;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.callback.CallbackRecord;
import cn.jpush.android.callback.ResultCode;
import cn.jpush.android.util.Logger;

final class PushServiceHandler extends Handler {
    private static final String[] strings;

    // obfuscated string table, decoded once when the class is loaded
    static {
        String[] encoded = {"", "", "", ""};
        strings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            strings[index] = decode(encoded[index]);
        }
    }

    /**
     * Same self-reversing XOR cycle as ConnectionThread's table, with its own five keys.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 92;
                    break;
                case 1:
                    key = 36;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 95;
                    break;
                default:
                    key = 29;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
        }
        return new String(chars).intern();
    }

    final PushService service;

    PushServiceHandler(PushService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // cleanUp runs before stopSelf, and state 0 is reported after both.
            case 1001: {
                Logger.debug();
                service.cleanUp();
                service.stopSelf();
                service.reportState(0, strings[2]);
                break;
            }
            // A heartbeat is sent only while a connection thread exists and is alive, so a message
            // arriving after the session ended does nothing.
            case 1002: {
                if (null == service.connectThread || !service.connectThread.isAlive()) {
                    break;
                }
                service.sendHeartbeat();
                break;
            }
            case 1003: {
                service.stopSelf();
                break;
            }
            case 1004: {
                PushService.access$2000(service, true);
                break;
            }
            case 1005: {
                PushService.access$2000(service, false);
                break;
            }
            // A null or non-Integer obj leaves the ID at 0 and the message is ignored. Otherwise a
            // stored callback gets TIMEOUT with its two saved arguments, and the entry is removed
            // even when it held no callback, so a second timeout for the same ID finds nothing.
            case 1006: {
                int notificationId = 0;
                try {
                    notificationId = (Integer) msg.obj;
                } catch (Exception e) {
                }

                if (notificationId != 0) {
                    CallbackRecord mapArgs = NotificationHelper.get(notificationId);
                    if (mapArgs != null && mapArgs.callback != null) {
                        mapArgs.callback.onResult(ResultCode.TIMEOUT, mapArgs.first, mapArgs.second);
                    }
                    NotificationHelper.remove(notificationId);
                }
                break;
            }
            case 1007: {
                Logger.trace();
                PushService.access$2900(service);
                break;
            }
            // A bad obj still yields 0, which is passed to access$2100; access$2900 runs only when
            // that check returns true.
            case 1008: {
                int notificationId = 0;
                try {
                    notificationId = (Integer) msg.obj;
                } catch (Exception e) {
                }
                if (PushService.access$2100(service, notificationId)) {
                    new StringBuilder(strings[3]).append(notificationId).append(strings[1]).append(msg.what).toString();
                    Logger.trace();
                    PushService.access$2900(service);
                    break;
                }
                break;
            }
            default: {
                new StringBuilder(strings[0]).append(msg.what).toString();
                Logger.info();
                break;
            }
        }
    }
}
