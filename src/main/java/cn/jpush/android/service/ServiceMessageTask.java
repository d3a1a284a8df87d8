/*
 * Wraps one push message as a Runnable; running it shows the message through NotificationHelper
 * with the service's application context.
 */
package cn.jpush.android.service;

import cn.jpush.android.popup.PushMessage;

final class ServiceMessageTask implements Runnable {
 final PushService service;
 final PushMessage message;

 ServiceMessageTask(PushService service, PushMessage message) {
     this.service = service;
     this.message = message;
 }
 
 @Override
 public final void run() {
     NotificationHelper.show(service.getApplicationContext(), message);
 }
}
