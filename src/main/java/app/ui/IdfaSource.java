/*
 * Identifier source registered under the name "idfa"; its value method always returns null, so it
 * never supplies an identifier.
 */
package app.ui;

import android.content.Context;
import android.support.design.widget.Snackbar;

/**
 * Источник идентификатора "idfa"; значение не возвращается.
 */
public final class IdfaSource extends Snackbar.iF {
    private Context context;

    public IdfaSource(Context context) {
        super("idfa");
        this.context = context;
    }

    @Override
    public String ʼ() {
        return null;
    }
}
