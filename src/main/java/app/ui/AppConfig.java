/*
 * Builds the server URLs from one base URL and answers two questions about the environment. Every
 * method is static and reads App.appContext, so they work only after the application's onCreate
 * has run.
 */
package app.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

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
        // getProperty returns the property when it is set and otherwise the manifest value. That
        // manifest value stays null if the package lookup failed.
        return System.getProperty("api.base.url", url);
    }

    public static boolean isDebug() {
        return (App.appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The request endpoint of the install and event reports, which add the trace id themselves. */
    public static String getApiUrl() {
        // Plain concatenation: a base X gives X/api, and a null base gives "null/api".
        return getBaseUrl() + "/api";
    }

    /** The maintenance check: MaintenanceCheckRequest appends the time and the trace id. */
    public static String getUpgradeUrl() {
        return getBaseUrl() + "/sysupgrade?t=";
    }

    /** Privileged page actions are allowed for pages of a server on this machine. */
    public static boolean isSafeEnvironment() {
        // The host must equal one of the three literals exactly. Any other host, including a
        // hostname that resolves to this machine, returns false.
        String host = Uri.parse(getBaseUrl()).getHost();
        return "127.0.0.1".equals(host) || "localhost".equals(host) || "10.0.2.2".equals(host);
    }
}
