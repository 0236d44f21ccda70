/*
 * Handles UpdateService messages on a Handler and shows a Toast for each known code. Code -1
 * reports a failed download and cancels notification 3956. Code 0 reports success and opens the
 * package installer for the downloaded file if it passes the same existence and CardNumberMasker
 * checks the download callback uses. Codes 3 and 4 report a missing SD card and a bad download
 * address.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selrania.zhaozhaolicai.lesscode.UpdateService;

public final class UpdateHandlerCallback implements Handler.Callback {
    private UpdateService service;

    public UpdateHandlerCallback(UpdateService updateService) {
        this.service = updateService;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case -1:
                Toast.makeText(this.service.getApplicationContext(), "新版本下载失败，请稍后再试。", Toast.LENGTH_LONG).show();
                UpdateService.getNotificationManager(this.service).cancel(3956);
                break;
            case 0:
                Toast.makeText(this.service.getApplicationContext(), "新版本下载成功，开始安装。", Toast.LENGTH_LONG).show();
                if (UpdateService.getDownloadFile(this.service).exists() && UpdateService.getDownloadFile(this.service).isFile() && CardNumberMasker.verify(UpdateService.getDownloadFile(this.service).getPath(), this.service)) {
                    Uri fromFile = Uri.fromFile(UpdateService.getDownloadFile(this.service));
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // NEW_TASK is needed because the activity is started from a Service context
                    // rather than an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The APK MIME type makes the system route the VIEW intent to the package
                    // installer.
                    intent.setDataAndType(fromFile, "application/vnd.android.package-archive");
                    this.service.startActivity(intent);
                }
                break;
            case 1:
                Toast.makeText(this.service.getApplicationContext(), "", Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this.service.getApplicationContext(), "", Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(this.service.getApplicationContext(), "未找到SD卡，无法下载。", Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(this.service.getApplicationContext(), "下载地址错误，无法下载。", Toast.LENGTH_LONG).show();
                break;
        }
        // Every message, including codes with no case, is reported as handled.
        return true;
    }
}
