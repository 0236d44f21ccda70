/*
 * Identifier source registered under the name "idmd5" that returns DeviceIds.getMd5Id for the
 * stored context each time its value is requested.
 */
package app.ui;

import android.content.Context;
import android.support.design.widget.Snackbar;

/**
 * Источник идентификатора "idmd5".
 */
public final class Md5IdSource extends Snackbar.iF {
    private Context context;

    public Md5IdSource(Context context) {
        super("idmd5");
        this.context = context;
    }

    @Override
    public String ʼ() {
        return DeviceIds.getMd5Id(context);
    }
}
