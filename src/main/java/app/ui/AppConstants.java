package app.ui;

import android.content.Context;
import android.os.Build;

/** Static app and device values sent with requests; AppInfo in some callers is this class. init runs at start. */
public final class AppConstants {

    public static String installId;
    public static String appIdentify;
    public static String versionCode;
    public static String versionName;
    public static String systemVersion;
    public static String appMarketCode;

    public static void init(Context context) {
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = "" + info.versionCode;
            versionName = info.versionName;
        } catch (Exception e) {
        }
        systemVersion = Build.VERSION.RELEASE;
        appMarketCode = "";
    }
}
