/*
 * Calls PushService's access$1400 with (false, true, true) and then access$1900, with
 * service.refreshing set to true while they run.
 */
package cn.jpush.android.service;

import cn.jpush.android.util.Logger;

final class ServiceRestartTask implements Runnable {
 final PushService service;

 ServiceRestartTask(PushService pushService) {
     service = pushService;
 }

 @Override
 public final void run() {
     service.refreshing = true;
     PushService.access$1400(service, false, true, true);
     Logger.trace();
     PushService.access$1900(service);
     service.refreshing = false;
 }
}
