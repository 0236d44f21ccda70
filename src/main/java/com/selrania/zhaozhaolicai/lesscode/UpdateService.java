/*
 * Downloads an update file from the URL in the start intent while showing progress in a custom
 * notification. onStartCommand builds the notification, chooses external storage or the private
 * files directory, recreates the target file and starts an HttpUtils download with an
 * UpdateDownloadCallback bound to this service. Status messages go through a Handler backed by an
 * UpdateHandlerCallback. The static getters expose the notification objects and target file, which
 * exist only after a start with a non-empty URL.
 */
package com.selrania.zhaozhaolicai.lesscode;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.selrania.zhaozhaolicai.R;
import com.lidroid.xutils.HttpUtils;

import java.io.File;

import app.ui.UpdateServiceRef;
import app.ui.UpdateHandlerCallback;
import app.ui.UpdateDownloadCallback;

/**
 * 功能描述：App 自动更新 Service
 */
public class UpdateService extends Service
{
    private NotificationManager notificationManager = null;
    private Notification notification = null;
    private PendingIntent pendingIntent = null;
    private HttpUtils httpUtils = null;
    private boolean downloading = false;
    private String downloadUrl;
    private File downloadFile;
    private UpdateHandlerCallback callback = new UpdateHandlerCallback(this);
    /**
     * Built without a Looper, so messages are delivered on the thread that constructed the
     * service, which for a service is the main thread.
     */
    private Handler handler = new Handler(callback);
    private UpdateServiceRef binder = new UpdateServiceRef(this);

    public static File getDownloadFile(UpdateService service) {
        return service.downloadFile;
    }

    public static Notification getNotification(UpdateService service) {
        return service.notification;
    }

    public static PendingIntent getPendingIntent(UpdateService service) {
        return service.pendingIntent;
    }

    public static NotificationManager getNotificationManager(UpdateService service) {
        return service.notificationManager;
    }

    /**
     * Both senders post to the service's handler, so its callback handles them in order on that
     * thread rather than on the caller's.
     */
    public static void sendStatusMessage(UpdateService service) {
        Message msg = service.handler.obtainMessage();
        msg.what = 0;
        service.handler.sendMessage(msg);
    }

    public static void sendFailedMessage(UpdateService service) {
        service.handler.sendEmptyMessage(-1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A restart can deliver a null intent; like a missing URL, it only posts message 4, with
        // no notification and no download.
        downloadUrl = intent == null ? null : intent.getStringExtra("download_url");

        if (TextUtils.isEmpty(downloadUrl))
        {
            Message msgh = handler.obtainMessage();
            msgh.what = 4;
            handler.sendMessage(msgh);
            return super.onStartCommand(intent, flags, startId);
        }

        // 创建通知
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.contentView = new RemoteViews(getApplication().getPackageName(), R.layout.less_app_update_notification);
        Intent intentPendingIntent = new Intent();
        intentPendingIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentPendingIntent.setClass(getApplicationContext(), UpdateService.class);
        pendingIntent = PendingIntent.getActivity(this, R.string.app_name, intentPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.icon = R.drawable.icon;
        notification.tickerText = getText(R.string.less_app_download_notification_start);
        notification.contentIntent = pendingIntent;
        notification.contentView.setProgressBar(R.id.less_app_update_progressbar, 100, 0, false);
        notification.contentView.setTextViewText(R.id.less_app_update_progress_text, "0%");
        notification.contentView.setImageViewResource(R.id.less_app_update_progress_icon, R.drawable.icon);
        // Cancelling and then notifying with one fixed id keeps a single update notification,
        // reset to 0% on each start.
        notificationManager.cancel(3956);
        notificationManager.notify(3956, notification);

        // 判断SDCard存在否
        String fileName;
        // External storage is used only when it is mounted and writable; either directory gets a
        // trailing slash before the URL's last segment is appended.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite())
        {
            File cmbApkDir = new File(Environment.getExternalStorageDirectory().getPath() + "/selrania/apk/");
            if (!cmbApkDir.exists())
            {
                cmbApkDir.mkdirs();
            }
            fileName = cmbApkDir.getAbsolutePath();
            if (!fileName.endsWith("/")) fileName += "/";
        }
        else
        {
            fileName = getFilesDir().getAbsolutePath();
            if (!fileName.endsWith("/")) fileName += "/";
        }
        fileName += downloadUrl.substring(downloadUrl.lastIndexOf("/"));

        // 创建文件
        File outputFile = new File(fileName);
        // A failure in createNewFile is ignored, and the download still targets this path.
        if (outputFile.exists())
        {
            outputFile.delete();
        }
        try
        {
            outputFile.createNewFile();
        }
        catch (Exception e)
        {
            // ignore
        }
        downloadFile = outputFile;

        // 下载文件
        if (httpUtils == null)
        {
            httpUtils = new HttpUtils();
        }
        // The HttpUtils instance is reused across starts with one request thread, so downloads run
        // one at a time.
        httpUtils.configRequestThreadPoolSize(1);
        // autoResume is true, but the file was just emptied, and autoRename is false, so the
        // download writes from the start to exactly this path.
        httpUtils.download(downloadUrl, downloadFile.getAbsolutePath(), true, false, new UpdateDownloadCallback(this));

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Dropping queued messages keeps the handler callback from running after the service is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
