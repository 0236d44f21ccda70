package app.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Server settings. The base URL is the manifest meta-data api_base_url, or the Java system
 * property api.base.url when set (tests and the start command point it at a local server).
 */
public class AppConfig {

    public static String getBaseUrl() {
        String url = null;
        try {
            url = App.appContext.getPackageManager().getApplicationInfo(App.appContext.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("api_base_url");
        } catch (PackageManager.NameNotFoundException e) {
            // Suppressed.
        }
        return System.getProperty("api.base.url", url);
    }

    public static boolean isDebug() {
        return (App.appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
