/*
 * Receives the update file download from xUtils and reports it through the UpdateService's
 * notification with id 3956. onLoading turns byte counts into a percentage and throttles
 * progress-bar updates. onSuccess switches the notification to its finished state and, if the
 * downloaded file checks out, asks the service to send its status message. onFailure only
 * delegates to the service's failure message.
 */
package app.ui;

import android.app.Notification;
import android.view.View;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.lesscode.UpdateService;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public final class UpdateDownloadCallback extends RequestCallBack<File> {
    private boolean cancelled = false;
    private UpdateService service;

    public UpdateDownloadCallback(UpdateService updateService) {
        this.service = updateService;
    }

    @Override
    public final void onFailure(HttpException httpException, String str) {
        UpdateService.sendFailedMessage(this.service);
    }

    @Override
    public final void onLoading(long j, long j2, boolean z) {
        // xUtils passes the total first and the current count second; for example, 500,000 of
        // 2,000,000 bytes gives 25.
        int i = (int) ((100.0d * ((double) j2)) / ((double) j));
        // Refreshes only at multiples of LessCodeConfig.defaultRetryCount and at 1% and 100%,
        // limiting notification traffic.
        if (i % LessCodeConfig.defaultRetryCount == 0 || i == 1 || i == 100) {
            UpdateService.getNotification(this.service).contentView.setProgressBar(R.id.less_app_update_progressbar, 100, i, false);
            UpdateService.getNotification(this.service).contentView.setTextViewText(R.id.less_app_update_progress_text, i + "%");
            UpdateService.getNotificationManager(this.service).notify(3956, UpdateService.getNotification(this.service));
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(ResponseInfo<File> responseInfo) {
        // Hides the progress block and sets the sound, tap intent and success text before the
        // notification is reposted.
        UpdateService.getNotification(this.service).contentView.setViewVisibility(R.id.less_app_update_progress_block, View.GONE);
        UpdateService.getNotification(this.service).defaults = Notification.DEFAULT_SOUND;
        UpdateService.getNotification(this.service).contentIntent = UpdateService.getPendingIntent(this.service);
        UpdateService.getNotification(this.service).contentView.setTextViewText(R.id.less_app_update_progress_text, this.service.getText(R.string.less_app_download_notification_success));
        UpdateService.getNotificationManager(this.service).notify(3956, UpdateService.getNotification(this.service));
        // Reads the file three times through the service getter; the status message is sent only
        // if it exists, is a regular file and passes CardNumberMasker.verify.
        if (UpdateService.getDownloadFile(this.service).exists() && UpdateService.getDownloadFile(this.service).isFile() && CardNumberMasker.verify(UpdateService.getDownloadFile(this.service).getPath(), this.service)) {
            UpdateService.sendStatusMessage(this.service);
        }
        // Cancelling after the check removes notification 3956 whether or not verification passed.
        UpdateService.getNotificationManager(this.service).cancel(3956);
    }
}
