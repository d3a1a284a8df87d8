/*
 * Reports the app's tags, aliases and message body to the server through ReportSender, singly or
 * combined, depending on the action string the task was built with. execute works only while
 * PushService.pushEnabled and PushConfig.enabled are both true, and its finally block always calls
 * finish. For the combined report, matchesCurrent compares the current values with the last ones
 * kept in PushService's static fields. Sending is skipped when nothing changed; otherwise those
 * fields are updated as the payload is built.
 */
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.PushConfig;
import cn.jpush.android.task.BaseTask;
import cn.jpush.android.util.DeviceInfo;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.ReportSender;
import cn.jpush.android.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ReportActionTask extends BaseTask {
 final PushService service;
 private static final String[] strings;

 static {
     // each entry is XOR-decoded with a five-byte rolling key
     String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
     // Entries are decoded in index order, so strings[n] in execute refers to the n-th encoded
     // entry.
     String[] decoded = new String[encoded.length];
     for (int n = 0; n < encoded.length; n++) {
         char[] chars = encoded[n].toCharArray();
         int length = chars.length;
         int i = 0;
         do {
             int key;
             switch (i % 5) {
                 case 0:
                     key = 15;
                     break;
                 case 1:
                     key = 26;
                     break;
                 case 2:
                     key = 93;
                     break;
                 case 3:
                     key = 19;
                     break;
                 default:
                     key = 25;
                     break;
             }
             chars[i] = (char) (key ^ chars[i]);
             i++;
         } while (length > i);
         decoded[n] = new String(chars).intern();
     }
     strings = decoded;
 }

 ReportActionTask(PushService service, Context ctx, String action, boolean validateId, boolean flag) {
     super(ctx, action, validateId, flag);
     this.service = service;
 }

 /**
  * Returns true only when the message body, the tag array and the first alias all equal what was
  * last reported, which lets the combined report be skipped.
  */
 private static boolean matchesCurrent(JSONArray aliasJson, JSONArray tagsJson, String messageJson) {
     // An empty body matches only an empty cached body; a non-empty body must equal the cached one
     // exactly.
     if (StringUtils.isEmpty(messageJson)) {
         if (!StringUtils.isEmpty(PushService.lastMessageBody)) {
             return false;
         }
     } else if (!messageJson.equals(PushService.lastMessageBody)) {
         return false;
     }

     // When no tags are cached, only a null or empty array matches. With a cached value, the array
     // must be non-empty and its toString must equal the cached JSON text, so a changed element
     // order counts as a change.
     if (StringUtils.isEmpty(PushService.lastTagsJson)) {
         if (tagsJson != null && tagsJson.length() != 0) {
             return false;
         }
     } else {
         if (tagsJson == null) {
             return false;
         }
         if (tagsJson.length() == 0) {
             return false;
         }
         if (!PushService.lastTagsJson.equals(tagsJson.toString())) {
             return false;
         }
         Logger.debug();
     }

     // Aliases compare only the strings[3] field of the first element. An empty field in the
     // current alias counts as a match, and an element that is not a JSONObject throws, is caught
     // and gives false.
     if (StringUtils.isEmpty(PushService.lastFirstValue)) {
         if (aliasJson != null && aliasJson.length() != 0) {
             return false;
         }
     } else {
         if (aliasJson == null) {
             return false;
         }
         if (aliasJson.length() == 0) {
             return false;
         }
         try {
             String aliasVal = ((JSONObject) aliasJson.get(0)).optString(strings[3]);
             if (!StringUtils.isEmpty(aliasVal) && !aliasVal.equals(PushService.lastFirstValue)) {
                 return false;
             }
         } catch (Exception e) {
             return false;
         }
     }

     return true;
 }

 @Override
 public final void execute() {
     try {
         // With push disabled the task returns at once, but the finally block still calls finish.
         if (!PushService.pushEnabled) {
             return;
         }

         // In any branch, a false PushConfig.enabled skips that branch's return, and control falls
         // through to the finally block without sending.
         if (action.equals(strings[1])) {
             if (PushConfig.enabled) {
                 JSONArray tags = getTagArray();
                 // A null or empty payload is not sent.
                 JSONObject tagPayload = DeviceInfo.buildPayload(strings[6], tags);
                 if (tagPayload != null && tagPayload.length() > 0) {
                     ReportSender.send(service.getApplicationContext(), tagPayload);
                     String tagPayloadStr = strings[4] + tagPayload;
                     Logger.debug();
                 }
                 return;
             }
         } else if (action.equals(strings[7])) {
             if (PushConfig.enabled) {
                 JSONArray aliases = getAliasArray();
                 JSONObject aliasPayload = DeviceInfo.buildPayload(strings[13], aliases);
                 if (aliasPayload != null && aliasPayload.length() > 0) {
                     ReportSender.send(service.getApplicationContext(), aliasPayload);
                     String aliasPayloadStr = aliasPayload.toString();
                     // The byte length uses the platform default charset and feeds only the log
                     // text.
                     int aliasLen = aliasPayloadStr.getBytes().length;
                     String aliasPayloadBytes = strings[8] + aliasLen;
                     Logger.debug();
                     aliasPayloadBytes = strings[4] + aliasPayload;
                     Logger.debug();
                 }
                 return;
             }
         } else if (action.equals(strings[11])) {
             if (PushConfig.enabled) {
                 String body = getMessageBody();
                 if (body != null && !"".equals(body)) {
                     try {
                         // The body must parse as a JSON object; it is wrapped in a one-element
                         // array, and a parse error is logged with nothing sent.
                         JSONObject msgObj = new JSONObject(body);
                         JSONArray msgArr = new JSONArray();
                         msgArr.put(msgObj);
                         JSONObject msgPayload = DeviceInfo.buildPayload(strings[9], msgArr);
                         if (msgPayload != null && msgPayload.length() > 0) {
                             ReportSender.send(service.getApplicationContext(), msgPayload);
                             String msgPayloadStr = strings[4] + msgPayload;
                             Logger.debug();
                         }
                     } catch (JSONException e) {
                         e.getMessage();
                         Logger.info();
                     }
                 }
                 return;
             }
         } else if (action.equals(strings[14])) {
             if (PushConfig.enabled) {
                 JSONArray currentAliases = getAliasArray();
                 JSONArray currentTags = getTagArray();
                 JSONArray messagePayload = new JSONArray();
                 String messagePayloadStr = getMessageBody();
                 // Unchanged values end the task here, before any payload is built.
                 if (matchesCurrent(currentAliases, currentTags, messagePayloadStr)) {
                     Logger.debug();
                     return;
                 }
                 if (messagePayloadStr != null && !"".equals(messagePayloadStr)) {
                     try {
                         JSONObject msgParse = new JSONObject(messagePayloadStr);
                         messagePayload.put(msgParse);
                     } catch (Exception e) {
                         // A body that is not valid JSON drops only the message part; aliases and
                         // tags are still reported.
                         messagePayload = null;
                     }
                 }
                 JSONObject reportPayload = new JSONObject();
                 try {
                     reportPayload.put(strings[2], strings[5]);
                     // The session field is the prefix followed by the absolute number of seconds
                     // since sessionStartTime. For example, now at 1,000,100 s and a start of
                     // 1,000,000 gives the prefix plus 100.
                     reportPayload.put(strings[16], PushService.sessionPrefix + Math.abs(System.currentTimeMillis() / 1000L - PushService.sessionStartTime));
                     reportPayload.put(strings[15], DeviceInfo.getNetworkType(service.getApplicationContext()));
                     reportPayload.put(strings[10], DeviceInfo.getDeviceId());
                     if (currentAliases != null && currentAliases.length() > 0) {
                         reportPayload.put(strings[0], currentAliases);
                         // Each cached value changes only when its part is added, and before
                         // ReportSender.send is called, so the next comparison sees these values
                         // whatever the send does.
                         PushService.lastFirstValue = ((JSONObject) currentAliases.get(0)).optString(strings[3]);
                     }
                     if (currentTags != null && currentTags.length() > 0) {
                         reportPayload.put(strings[12], currentTags);
                         PushService.lastTagsJson = currentTags.toString();
                     }
                     if (messagePayload != null && messagePayload.length() > 0) {
                         reportPayload.put(strings[11], messagePayload);
                         PushService.lastMessageBody = messagePayloadStr;
                     }
                     ReportSender.send(service.getApplicationContext(), reportPayload);
                     return;
                 } catch (JSONException e) {
                     return;
                 }
             }
         }
     } catch (Exception e) {
         Logger.error();
     } finally {
         finish();
     }
 }
}
