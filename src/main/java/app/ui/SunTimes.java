/*
 * Stores one sun-time result in three public fields that computeSunTimes overwrites on each call.
 * It also offers a static factory that picks an action view class by platform level.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.support.v4.internal.view.SupportMenuItem;

public final class SunTimes {
    public static SunTimes instance;
    public int polarState;
    public long sunriseMillis;
    public long sunsetMillis;

    public static ActionItemView createActionView(Context context, SupportMenuItem item) {
        // The level is checked from newest down: level 15 gets ActionItemView, level 16 or higher
        // gets ActionItemViewApi16, and anything below 14 throws.
        if (Build.VERSION.SDK_INT >= 16) {
            return new ActionItemViewApi16(context, item);
        }
        if (Build.VERSION.SDK_INT >= 14) {
            return new ActionItemView(context, item);
        }
        throw new UnsupportedOperationException();
    }

    // Computes the sunrise and sunset around timeMillis for the given latitude and longitude.
    public final void computeSunTimes(long timeMillis, double lat, double lon) {
        // Converts timeMillis to an offset from the fixed reference 946728000000L in units of
        // 8.64E7 ms. The results are converted back with the same reference and scale.
        float month = ((float) (timeMillis - 946728000000L)) / 8.64E7f;
        float ecliptic = (0.01720197f * month) + 6.24006f;
        double centerLongitude = ecliptic + (Math.sin((double) ecliptic) * 0.03341960161924362d) + (Math.sin((double) (2.0f * ecliptic)) * 3.4906598739326E-4d) + (Math.sin((double) (3.0f * ecliptic)) * 5.236000106378924E-6d) + 1.796593063d + 3.141592653589793d;
        double solarNoonOffset = (-lon) / 360.0d;
        float sunNoon = month - 9.0E-4f;
        // Rounding anchors the result to the whole unit nearest the longitude-adjusted time.
        long sunNoonCycle = Math.round(sunNoon - solarNoonOffset);
        double sunNoonOffset = sunNoonCycle + 9.0E-4f + solarNoonOffset + (0.0053d * Math.sin((double) ecliptic)) + (-0.0069d * Math.sin(2.0d * centerLongitude));
        double declination = Math.asin(Math.sin(centerLongitude) * Math.sin(0.4092797040939331d));
        double sunriseOffsetAngle = (Math.sin(-0.10471975803375244d) - (Math.sin(lat * 0.01745329238474369d) * Math.sin(declination))) / (Math.cos(lat * 0.01745329238474369d) * Math.cos(declination));
        // Math.acos returns NaN outside [-1, 1]. These two branches cover those ratios instead,
        // setting both times to -1 and polarState to 1 or 0.
        if (sunriseOffsetAngle >= 1.0d) {
            this.polarState = 1;
            this.sunriseMillis = -1;
            this.sunsetMillis = -1;
        } else if (sunriseOffsetAngle <= -1.0d) {
            this.polarState = 0;
            this.sunriseMillis = -1;
            this.sunsetMillis = -1;
        } else {
            // The angle is non-negative, so sunset lies that many units after the centre and
            // sunrise the same amount before it. For example, 0.25 puts each time 2.16E7 ms from
            // the centre.
            float angle = (float) (Math.acos(sunriseOffsetAngle) / 6.283185307179586d);
            this.sunsetMillis = 946728000000L + Math.round((sunNoonOffset + ((double) angle)) * 8.64E7d);
            this.sunriseMillis = 946728000000L + Math.round((sunNoonOffset - ((double) angle)) * 8.64E7d);
            // polarState is 0 only when timeMillis lies strictly between sunrise and sunset, and 1
            // otherwise.
            if (this.sunriseMillis >= timeMillis || this.sunsetMillis <= timeMillis) {
                this.polarState = 1;
            } else {
                this.polarState = 0;
            }
        }
    }
}
