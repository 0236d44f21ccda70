/*
 * Static helpers for screens that need device, theme or package facts from a Context, plus display
 * formatting for card numbers and amounts. The methods share no state, and each reads only its
 * arguments. trackPageEvent builds an EventReportRequest for each call, and verify asks the
 * package manager whether a path parses as a package archive.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;

import org.json.JSONObject;

/**
 * Small helpers the screens share: screen and package facts, and the page events sent to the
 * server through EventReportRequest.
 */
public final class CardNumberMasker {

    public static int getScreenWidth(Context context) {
        // The width in physical pixels for the current orientation, not in dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The theme's accent colour. */
    public static int getDefaultColor(Context context) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, value.data holds the final colour. If the attribute is missing,
        // the method returns value.data unchanged, which is 0 for a new TypedValue.
        context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorAccent, value, true);
        return value.data;
    }

    public static int getVersionCode(Context context) {
        try {
            // Any exception, including NameNotFoundException, gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getPackageId(Context context) {
        return context.getPackageName();
    }

    /** Sends the page event ("pageshow", "pagehide") of a page to the server. */
    public static void trackPageEvent(Context context, String pageName, String event, JSONObject params) {
        new EventReportRequest(context, pageName, event, params).getInstallId();
    }

    /** True when the file is an installable package. */
    public static boolean verify(String path, Context context) {
        // getPackageArchiveInfo returns null when the file is missing or does not parse as a
        // package.
        return context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
    }

    /** A card number with all but its last four digits hidden: "**** **** **** 5678". */
    public static String mask(String cardNumber) {
        // The input is returned unchanged when it is null or shorter than four characters: "123"
        // gives "123".
        if (cardNumber == null || cardNumber.length() < 4) {
            return cardNumber;
        }
        // The prefix is always three groups, whatever the length: "1234" gives "**** **** ****
        // 1234".
        return "**** **** **** " + cardNumber.substring(cardNumber.length() - 4);
    }

    /** An amount in 万 (ten thousand yuan), at most two decimals: 50000 gives "5", 5000 gives "0.5". */
    public static String format(float amount) {
        // The division is done in float. The default HALF_EVEN rounding gives 12345 → 1.2345 →
        // "1.23", and the output uses the default locale's decimal separator.
        return new java.text.DecimalFormat("#.##").format(amount / 10000);
    }
}
