/*
 * Handles push SDK broadcasts by dispatching on the integer "action" extra. A data payload is
 * parsed as JSON; when its own action is "startup" or "url", the receiver sends feedback and posts
 * a notification that opens MainActivity with the whole message. A client id is stored in
 * AccountHelper preferences, bound as an alias from AppInfo.installUuid and followed by an install
 * report. Online state and tag results are only logged.
 */
package com.selrania.zhaozhaolicai.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.selrania.zhaozhaolicai.R;
import com.igexin.sdk.PushManager;

import app.ui.AppInfo;
import app.ui.InstallReporter;
import app.ui.MainActivity;
import app.ui.AccountHelper;

import org.json.JSONObject;

public class PushGetuiReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
        switch (bundle.getInt("action"))
        {
            case 10001:
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                if (payload != null)
                {
                    try
                    {
                        // 支持 json 格式参数
                        JSONObject jsonData = new JSONObject(new String(payload, "UTF-8"));
                        // The task and message ids are written into the JSON so the extra passed
                        // to MainActivity carries them; if either id is null, put removes the key
                        // and optString below returns an empty string.
                        jsonData.put("taskid", taskid);
                        jsonData.put("messageid", messageid);

                        String beantaskid = jsonData.optString("taskid");
                        String beansnotificationid = jsonData.optString("messageid");

                        // A missing title or desc falls back to a fixed default text, and an
                        // absent action becomes empty, which matches neither branch below.
                        String title = jsonData.optString("title", "示例应用");
                        String desc = jsonData.optString("desc", "示例应用");
                        String action = jsonData.optString("action", "");

                        Intent intent1 = null;

                        // Both recognised actions open the same MainActivity; any other action
                        // leaves intent1 null, so no feedback is sent and no notification appears.
                        if ("startup".equals(action))
                        {
                            intent1 = new Intent(context, MainActivity.class);
                        }

                        if ("url".equals(action))
                        {
                            intent1 = new Intent(context, MainActivity.class);
                        }

                        if (intent1 != null)
                        {
                            intent1.putExtra("pushmessage", jsonData.toString());

                            PushManager.getInstance().sendFeedbackMessage(context, beantaskid,
                                    beansnotificationid, 90001);

                            // The task id's hash is both the notification id and the PendingIntent
                            // request code. A repeat of one task id therefore replaces its
                            // notification and, through FLAG_UPDATE_CURRENT, its extras, while
                            // different task ids keep separate entries; an empty task id gives 0.
                            int notificationId = beantaskid.hashCode();

                            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, notificationId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                            // The small icon is a transparent drawable and the app icon is the
                            // large icon; tapping opens the intent, and auto-cancel then removes
                            // the notification.
                            Notification notification = new Notification.Builder(context)
                                    .setContentTitle(title)
                                    .setContentText(desc)
                                    .setSmallIcon(R.drawable.transparent)
                                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon))
                                    .setTicker(title)
                                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                                    .setAutoCancel(true)
                                    .setContentIntent(resultPendingIntent)
                                    .setWhen(System.currentTimeMillis()).build();

                            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            manager.cancel(notificationId);
                            manager.notify(notificationId, notification);
                        }

                    }
                    catch (Exception e)
                    {
                        // Invalid UTF-8 or malformed JSON ends this message here with only a stack
                        // trace, so no feedback or notification follows.
                        e.printStackTrace();
                    }
                }
                break;

            case 10002:
                String cid = bundle.getString("clientid");
                // commit writes the client id synchronously before the alias binding and install
                // report run.
                AccountHelper.getInstance(context).prefs.edit().putString("push_token_getui", cid).commit();
                // Alias binding is skipped when installUuid is null; otherwise hyphens are
                // stripped, so "a-b-c" binds as "abc".
                if (AppInfo.installUuid != null)
                    PushManager.getInstance().bindAlias(context, AppInfo.installUuid.replace("-", ""));
                // The install report runs on every client-id broadcast, whether or not an alias
                // was bound.
                new InstallReporter(context).reportInstall();
                break;

            case 10007:
                boolean online = bundle.getBoolean("onlineState");
                Log.d("GetuiSdkDemo", "online = " + online);
                break;

            case 10009:
                String sn = bundle.getString("sn");
                String code = bundle.getString("code");

                String text = "设置标签失败, 未知异常";
                // code must be a numeric string, because Integer.valueOf throws for null or other
                // text and nothing in this method catches it. Codes outside the cases, such as
                // 20007, keep the initial unknown-error text.
                switch (Integer.valueOf(code))
                {
                    case 0:
                        text = "设置标签成功";
                        break;

                    case 20001:
                        text = "设置标签失败, tag数量过大, 最大不能超过200个";
                        break;

                    case 20002:
                        text = "设置标签失败, 频率过快, 两次间隔应大于1s";
                        break;

                    case 20003:
                        text = "设置标签失败, 标签重复";
                        break;

                    case 20004:
                        text = "设置标签失败, 服务未初始化成功";
                        break;

                    case 20005:
                        text = "设置标签失败, 未知异常";
                        break;

                    case 20006:
                        text = "设置标签失败, tag 为空";
                        break;

                    case 20008:
                        text = "还未登陆成功";
                        break;

                    case 20009:
                        text = "该应用已经在黑名单中,请联系售后支持!";
                        break;

                    case 20010:
                        text = "已存 tag 超过限制";
                        break;

                    default:
                        break;
                }
                // The result text is only logged; the user sees no message.
                Log.d("GetuiSdkDemo", "settag result sn = " + sn + ", code = " + code);
                Log.d("GetuiSdkDemo", "settag result sn = " + text);
                break;

            default:
                break;
        }
    }
}
