/*
 * Static helpers around Play Services availability: one reports the status code, one maps a code
 * to an intent that can resolve it, and a private builder makes the info string passed with that
 * intent.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class PlayServicesHelper
{
    private static int clientVersion;
    private static final PlayServicesHelper instance;

    static
    {
        clientVersion = PlayServicesUtil.clientVersion;
        instance = new PlayServicesHelper();
    }

    PlayServicesHelper()
    {
    }

    public static int getAvailability(final Context context)
    {
        final int googlePlayServicesAvailable = PlayServicesUtil.isGooglePlayServicesAvailable(context);
        // While the service is updating, 18 replaces whatever code the availability check gave.
        return PlayServicesUtil.isServiceUpdating(context, googlePlayServicesAvailable) ? 18 : googlePlayServicesAvailable;
    }

    public static Intent getErrorResolutionIntent(final Context context, final int n, final String s)
    {
        // Codes 1 and 2 get an intent for the Play Services package carrying the info string, 3
        // gets a launch intent, 42 a fallback intent, and every other code null.
        switch (n)
        {
            default:
                return null;
            case 1:
            case 2:
                return IntentFactory.buildIntent("com.google.android.gms", buildInfoString(context, s));
            case 3:
                return IntentFactory.buildLaunchIntent("com.google.android.gms");
            case 42:
                return IntentFactory.buildFallbackIntent();
        }
    }

    public static PlayServicesHelper getInstance()
    {
        return PlayServicesHelper.instance;
    }

    /**
     * Produces gcore_<clientVersion>-<s>-<package>-<versionCode>; an empty s, a null context or an
     * unknown package leaves its segment empty, so a null s with a null context gives
     * "gcore_<v>---".
     */
    private static String buildInfoString(final Context context, final String s)
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("gcore_");
        sb.append(PlayServicesHelper.clientVersion);
        sb.append("-");
        if (!TextUtils.isEmpty((CharSequence)s))
        {
            sb.append(s);
        }
        sb.append("-");
        if (context != null)
        {
            sb.append(context.getPackageName());
        }
        sb.append("-");
        if (context != null)
        {
            try
            {
                sb.append(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            }
            catch (PackageManager.NameNotFoundException ex)
            {}
        }
        return sb.toString();
    }
}
