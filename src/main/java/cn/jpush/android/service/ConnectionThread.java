/*
 * Runs one push connection session on its own thread. It closes any handle left in the service,
 * opens a new connection and registers when needed. It then logs in through connectAndReport and
 * loops receiving pushes until a stop request, a read error or an interrupt, and finally closes
 * the handle and tells the service it is disconnected. connectAndReport hashes the password, sends
 * the login, reads a session ID from the reply into PushService statics and preferences, and adds
 * the login's outcome and timing to a local statistics database. State is shared with PushService
 * through its static fields (uid, password, registered, sessionId) and its connectionHandle and
 * recvBuffer.
 */
package cn.jpush.android.service;

import android.database.Cursor;

import cn.jpush.android.PushConfig;
import cn.jpush.android.data.ConnReportDbHelper;
import cn.jpush.android.data.ConnReportRecord;
import cn.jpush.android.util.DeviceInfo;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.SpUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ConnectionThread extends Thread {
    /**
     * Holds the log texts, format patterns, digest algorithm name and preference keys that the
     * methods index by position; the static block fills it before any instance exists.
     */
    private static final String[] strings;

    // obfuscated string table, decoded once when the class is loaded
    static {
        String[] encoded = {
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                ""
        };
        strings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            strings[index] = decode(encoded[index]);
        }
    }

    /**
     * XORs each char with one of five fixed keys picked by its position modulo 5, so applying the
     * same cycle again gives back the input; intern() lets equal results share one instance.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 7;
                    break;
                default:
                    key = 127;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
        }
        return new String(chars).intern();
    }

    /**
     * Cleared only after the receive loop of a successful login ends; failed opens and failed
     * logins leave it true.
     */
    boolean running = true;

    final PushService service;
    /**
     * volatile so that a write from another thread is seen by the receive loop at its next check.
     */
    private volatile boolean stopRequested = false;

    public ConnectionThread(PushService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        new StringBuilder(strings[33]).append(this.getId()).toString();
        Logger.verbose();
        PushService pushService = this.service;
        // A handle left from an earlier session is closed before InitConn, so the service does not
        // carry two native connections; a failure while closing is only logged and the new attempt
        // still runs.
        PushService.prepareConnection();
        try {
            if (this.service.connectionHandle != 0L) {
                Logger.warn();
                this.service.connectionHandle = PushProtocol.Close(this.service.connectionHandle);
            }
        } catch (Exception e) {
            Logger.debug();
        }
        try {
            // The reconnect counter and connected flag are reset before InitConn, so the service's
            // state describes a fresh attempt from here on.
            PushService.reconnectCount = 0;
            this.service.setConnected(false);
            this.service.connectionHandle = PushProtocol.InitConn();

            int result = this.service.openConnection();
            // Any nonzero result means the open failed: the new handle is closed and
            // onDisconnected runs without a login attempt.
            if (result != 0) {
                new StringBuilder(strings[35]).append(this.getId()).toString();
                Logger.debug();

                if (this.service.connectionHandle != 0) {
                    Logger.warn();
                    this.service.connectionHandle = PushProtocol.Close(this.service.connectionHandle);
                }

                this.service.onDisconnected();
                return;
            }

            String.format(strings[40], new Object[]{result});
            Logger.debug();

            // The stored registration is read only while the static flag is false; registration
            // runs when unregistered, when uid is zero, when no password is held or when forced,
            // and otherwise the skip is recorded in PushConfig.
            if (!PushService.registered) {
                PushService.registered = PushService.isRegistered(this.service.getApplicationContext());
            }

            if (!PushService.registered || PushService.uid == 0L || PushService.password == null || PushConfig.forceRegister) {
                this.service.register();
            } else {
                PushConfig.registerSkipped = true;
            }

            // With uid still zero after the registration step, no login is tried; the session only
            // logs and falls through to closing the handle.
            if (PushService.uid != 0L) {
                int stateCode = connectAndReport();
                // Codes 0 and 9999 both count as a successful login; 9999 additionally calls
                // access$1700 with 6000 after the login callback, and an exception from
                // onLoginSucceeded is swallowed so the receive loop still starts.
                if (stateCode == 0 || stateCode == 9999) {
                    Logger.info(strings[27], new StringBuilder(strings[38]).append(DeviceInfo.getConnectionSummary(this.service.getApplicationContext())).toString());

                    PushService.access$1100(this.service, 0);
                    if (PushService.keepAliveEnabled) {
                        this.service.refreshKeepAlive();
                    }

                    try {
                        this.service.onLoginSucceeded();
                    } catch (Exception e) {}

                    if (stateCode == 9999) {
                        PushService.access$1700(this.service, 6000);
                    }
                    this.service.reportState(1, strings[39]);
                    // A positive RecvPush result is passed to handlePush after refreshing
                    // keep-alive; -994 loops again without handling; any other value ends the
                    // loop. The 100 ms sleep spaces the reads, and an interrupt during it also
                    // ends the loop.
                    while (!this.stopRequested) {
                        int recvResult = PushProtocol.RecvPush(this.service.connectionHandle, this.service.recvBuffer, 86400);
                        String.format(strings[32], new Object[] {Integer.valueOf(recvResult)});
                        Logger.debug();
                        if (recvResult > 0) {
                            if (PushService.keepAliveEnabled) {
                                this.service.refreshKeepAlive();
                            }
                            this.service.handlePush(recvResult);
                        } else if (recvResult != -994) {
                            break;
                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            Logger.error();
                            break;
                        }
                    }
                    this.running = false;
                    new StringBuilder(strings[34]).append(this.getId()).toString();
                    Logger.info();
                } else {
                    Logger.info(strings[27], new StringBuilder(strings[37]).append(PushProtocol.GetEsg(this.service.connectionHandle)).toString());
                    // A positive failure code goes to onLoginFailed and a negative one to
                    // access$1200 with 0L; zero cannot reach this branch because it is treated as
                    // success.
                    if (stateCode > 0) {
                        this.service.onLoginFailed();
                    } else if (stateCode < 0) {
                        PushService.access$1200(this.service, 0L);
                    }
                }
            } else {
                Logger.info(strings[27], new StringBuilder(strings[36]).append(this.getId()).toString());
            }

            // Reached after the receive loop or a failed login; the handle is replaced by what
            // Close returns before onDisconnected runs. An exception anywhere above jumps to the
            // outer catch and skips this step.
            if (this.service.connectionHandle != 0L) {
                Logger.warn();
                this.service.connectionHandle = PushProtocol.Close(this.service.connectionHandle);
            }
            this.service.onDisconnected();
        } catch (Exception e) {
            Logger.error();
        }
    }

    /**
     * Logs in on the current handle and returns the raw login code, or -1 when the handle is zero,
     * which run treats as a negative failure. On success it stores the session ID and, in both
     * outcomes, updates the statistics row for this connection code.
     */
    private int connectAndReport() throws NoSuchAlgorithmException {
        // Each digest byte is formatted through a table pattern; the builder is presized to two
        // chars per byte, e.g. 32 chars for a 16-byte digest.
        byte[] uKeyBytes = MessageDigest.getInstance(strings[17]).digest(PushService.password.getBytes());
        StringBuilder uKeyBuilder = new StringBuilder(uKeyBytes.length * 2);
        byte[] digestBytes = uKeyBytes;
        int count = uKeyBytes.length;
        for (int index = 0; index < count; ++index) {
            Byte element = Byte.valueOf(digestBytes[index]);
            uKeyBuilder.append(String.format(strings[26], new Object[] {element}));
        }
        String uKey = uKeyBuilder.toString();
        String.format(strings[29], new Object[] {PushService.uid, uKey});
        Logger.debug();
        String[] ipParts = strings[14].split(strings[8]);
        // Packs the first three dot-free parts as a<<16 + b<<8 + c; for parts 1, 2 and 3 that is
        // 65536 + 512 + 3 = 66051.
        int ip = (Integer.parseInt(ipParts[0]) << 16) + (Integer.parseInt(ipParts[1]) << 8) + Integer.parseInt(ipParts[2]);
        StringBuilder appKeyBuilder = new StringBuilder(PushConfig.appKey.length());
        String appKey = appKeyBuilder.append(PushConfig.appKey).toString();
        int result = -1;

        if (this.service.connectionHandle != 0L) {
            String connCode;
            long recvCost;
            Logger.debug();
            String imei = DeviceInfo.getDeviceId(this.service.getApplicationContext());
            byte[] recvMsg = new byte[128];
            long recvStart = System.currentTimeMillis();
            // LogPushWithBack fills the 128-byte reply buffer, and the time around the call is
            // measured. connCode joins IMEI, login code, network type and SDK version, so each
            // distinct combination gets its own statistics row.
            result = PushProtocol.LogPushWithBack(this.service.connectionHandle, recvMsg, PushService.uid, uKey, appKey, ip);
            connCode = imei + "" + result + "" + PushService.getNetworkType() + "" + DeviceInfo.getSdkVersion();
            long recvEnd = System.currentTimeMillis();
            recvCost = recvEnd - recvStart;
            new StringBuilder(strings[9]).append(connCode).append(strings[1]).append(recvEnd).append(strings[16]).append(recvStart).append(strings[3]).append(recvCost).toString();
            Logger.debug();

            // byRequest marks a failed login (any code but 0 and 9999); it adds to the failed
            // count and keeps all speed buckets at zero.
            int byRequest = 0;
            if (9999 != result && 0 != result) {
                Logger.warn(strings[27], new StringBuilder(strings[24]).append(result).toString());
                byRequest = 1;
                new StringBuilder(strings[12]).append(connCode).toString();
                Logger.debug();
            } else {
                int stateCode = DeviceInfo.getStateCode(recvMsg);
                int length = DeviceInfo.getDataLength(recvMsg);
                new StringBuilder(strings[10]).append(result).append(strings[28]).append(stateCode).append(strings[2]).append(length).toString();
                Logger.verbose();
                new StringBuilder(strings[31]).append(PushService.access$1300(recvMsg, length)).toString();
                Logger.verbose();

                int s16;
                // A short reply is only logged; parsing still proceeds because the buffer is
                // always 128 bytes long.
                if (length < 34) {
                    Logger.warn(strings[27], new StringBuilder(strings[20]).append(length).append(strings[23]).toString());
                }

                // Reply fields are read big-endian from fixed offsets: a 16-bit status at 20–21,
                // and only when it is zero a 32-bit value at 22–25, a request ID at 26–27 and the
                // UUID length at 28–29.
                s16 = 0;
                for (int l = 0; l < 2; ++l) {
                    s16 = (s16 << 8) + (recvMsg[l + 20] & 255);
                }

                if (s16 == 0) {
                    long s32 = 0;

                    for (int index = 0; index < 4; ++index) {
                        s32 = (s32 << 8) + (long)(recvMsg[index + 22] & 255);
                    }

                    new StringBuilder(strings[11]).append(s32).toString();
                    Logger.verbose();

                    int reqId = 0;
                    for (int index = 0; index < 2; ++index) {
                        reqId = (reqId << 8) + (recvMsg[index + 26] & 255);
                    }

                    new StringBuilder(strings[5]).append(reqId).toString();
                    Logger.verbose();

                    int uuidLength = 0;
                    int offset;
                    for (offset = 0; offset < 2; ++offset) {
                        uuidLength = (uuidLength << 8) + (recvMsg[offset + 28] & 255);
                    }

                    // 34 is the 30 bytes before the UUID plus the 4-byte session ID, so lengths up
                    // to 94 fit the 128-byte buffer. For example, length 16 puts the UUID at
                    // 30–45, the session ID at 46–49 and the expected reply length at 50.
                    if (uuidLength + 34 > recvMsg.length) {
                        Logger.warn();
                    } else {
                        byte[] uuidBytes = new byte[uuidLength];

                        for (offset = 0; offset < uuidBytes.length; ++offset) {
                            uuidBytes[offset] = (byte)(recvMsg[offset + 30] & 255);
                        }

                        String uuid = new String(uuidBytes);
                        new StringBuilder(strings[25]).append(uuid).toString();
                        Logger.verbose();
                        offset = uuidLength + 30;
                        long sessionID = 0L;

                        for (int index = 0; index < 4; ++index) {
                            sessionID = (sessionID << 8) + (long)(recvMsg[offset + index] & 255);
                        }

                        // A length mismatch is only logged; the session ID is stored either way.
                        if (offset + 4 != length) {
                            new StringBuilder(strings[4]).append(offset + 4).append(strings[7]).append(length).toString();
                            Logger.verbose();
                        } else {
                            Logger.verbose();
                        }

                        // The session ID and the timestamp in seconds go to the static fields and
                        // are also written to preferences, so both survive a restart.
                        PushService.sessionId = sessionID;
                        PushService.sessionTimestamp = System.currentTimeMillis() / 1000L;
                        new StringBuilder(strings[30]).append(sessionID).toString();
                        Logger.verbose();
                        new StringBuilder(strings[22]).append(PushService.sessionId).append(strings[13]).append(PushService.sessionTimestamp).toString();
                        Logger.debug();

                        SpUtils.putLong(this.service.getApplicationContext(), strings[21], PushService.sessionId);
                        SpUtils.putLong(this.service.getApplicationContext(), strings[0], PushService.sessionTimestamp);
                    }
                }
            }

            Logger.verbose();
            // On success exactly one bucket is set: up to 1000 ms is fast, 1001–3000 ms medium,
            // above 3000 ms slow, so a 1500 ms login counts as medium.
            int fastFlag = 0;
            int slowFlag = 0;
            int mediumFlag = 0;
            if (byRequest == 0) {
                if (recvCost <= 1000L) {
                    fastFlag = 1;
                }

                if (recvCost > 1000L && recvCost <= 3000L) {
                    mediumFlag = 1;
                }

                if (recvCost > 3000L) {
                    slowFlag = 1;
                }
            }

            // An existing row has each counter read from the cursor and raised by this attempt:
            // total by 1, failed by byRequest, buckets by their flags. A missing row is inserted
            // with total 1. An error while updating is ignored, while an error on insert reaches
            // run's outer catch.
            ConnReportDbHelper reportDb = new ConnReportDbHelper(this.service.getApplicationContext());
            if (reportDb != null) {
                reportDb.open();
                boolean recordExists = reportDb.exists(connCode);
                Cursor cursor = null;
                if (recordExists) {
                    new StringBuilder(strings[6]).append(connCode).append(strings[18]).toString();
                    Logger.verbose();

                    try {
                        cursor = reportDb.query(connCode);
                        if (cursor == null) {
                            Logger.warn();
                        }

                        ConnReportRecord record = ConnReportDbHelper.toRecord(cursor);
                        if (record != null) {
                            reportDb.update(connCode, imei, PushService.getNetworkType(), DeviceInfo.getSdkVersion(), "" + result,
                                    byRequest + record.getFailedCount(), record.getTotalCount() + 1,
                                    fastFlag + record.getFastCount(), mediumFlag + record.getMediumCount(),
                                    slowFlag + record.getSlowCount(), 0 + record.getOtherCount());
                        } else {
                            Logger.warn();
                        }
                    } catch (Exception error) {
                        // a failed statistics update is skipped
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else {
                    new StringBuilder(strings[6]).append(connCode).append(strings[15]).toString();
                    Logger.verbose();
                    reportDb.insert(connCode, imei, PushService.getNetworkType(), DeviceInfo.getSdkVersion(), "" + result,
                            byRequest, 1, fastFlag, mediumFlag, slowFlag, 0);
                }

                reportDb.close();
            }
        }

        // The caller receives the raw login code unchanged, including -1 when no handle was open.
        String.format(strings[19], new Object[] {result});
        Logger.debug();
        return result;
    }
}
