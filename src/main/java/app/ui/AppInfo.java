/*
 * Static fields that init fills once, from the package manager, the OS release and a saved
 * preference, so request code can read them without a Context. Several fields are aliases set in
 * one chained assignment, so each group starts with the same value. Reassigning one field later
 * does not update its partners.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * App and device facts sent with the requests. AppConstants and ChannelInfo are the same holder.
 */
public class AppInfo {

    public static String installId;
    public static String installUuid;
    public static String deviceId;
    public static String appIdentify;
    public static String packageId;
    public static String packageName;
    public static String versionCode;
    public static String appVersion;
    public static String versionName;
    public static String appVersionName;
    public static String systemVersion;
    public static String osVersion;
    public static String deviceVersion;
    public static String marketCode;
    public static String appMarketCode;
    public static String channel;

    public static void init(Context context) {
        packageId = packageName = context.getPackageName();
        systemVersion = osVersion = deviceVersion = Build.VERSION.RELEASE;
        try {
            // Every lookup inside this try shares one catch. If the package is not found, the
            // version and channel fields stay null, but the preference read below still runs.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = appVersion = String.valueOf(info.versionCode);
            versionName = appVersionName = info.versionName;
            // channel, marketCode and appMarketCode all take the manifest meta-data value
            // UMENG_CHANNEL.
            channel = marketCode = appMarketCode = context.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            // Suppressed.
        }
        // The push alias; SplashScreenActivity sets it anew when it creates the id on a first launch.
        installUuid = context.getSharedPreferences("", 0).getString("install_uuid", null);
    }
}
