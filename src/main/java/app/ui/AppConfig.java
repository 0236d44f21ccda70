package app.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Server addresses. The base comes from the system property api.base.url when set (tests, the start command),
 * else from the manifest meta-data api_base_url. ApiConfig in some callers is this class.
 */
public final class AppConfig {

    public static String getBaseUrl() {
        String url = System.getProperty("api.base.url");
        if (url == null && AppConfig2.appContext != null) {
            try {
                ApplicationInfo info = AppConfig2.appContext.getPackageManager().getApplicationInfo(
                        AppConfig2.appContext.getPackageName(), PackageManager.GET_META_DATA);
                url = info.metaData == null ? null : info.metaData.getString("api_base_url");
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return url == null ? "http://127.0.0.1:8080" : url;
    }

    /** The request endpoint of the install and event reports, which add the trace id themselves. */
    public static String getApiUrl() {
        return getBaseUrl() + "/api";
    }

    /** The maintenance check: UpdateDialog appends the time and the trace id. */
    public static String getUpgradeUrl() {
        return getBaseUrl() + "/sysupgrade?t=";
    }

    /** Privileged page actions are allowed for pages of a server on this machine. */
    public static boolean isSafeEnvironment() {
        String host = Uri.parse(getBaseUrl()).getHost();
        return "127.0.0.1".equals(host) || "localhost".equals(host) || "10.0.2.2".equals(host);
    }
}
