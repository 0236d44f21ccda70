/*
 * Reads the Settings.Secure "android_id" value through the held Context's content resolver,
 * returning null if the lookup throws; the same key name goes to the superclass constructor.
 */
package app.ui;

import android.content.Context;
import android.provider.Settings;
import android.support.design.widget.Snackbar;

public final class AndroidIdProvider2 extends Snackbar.iF {
    private Context context;

    public AndroidIdProvider2(Context context) {
        super("android_id");
        this.context = context;
    }

    @Override
    public final String ʼ() {
        try {
            return Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        } catch (Exception e) {
            return null;
        }
    }
}
