/*
 * Image-loading listener that stores a finished bitmap in the share activity's thumbnail field.
 * Failed or cancelled loads use the inherited empty handlers and leave thumbnail unchanged.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class PhotoLoadListener extends SimpleImageLoadingListener {
    private ShareDialogActivity activity;

    PhotoLoadListener(ShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingComplete(String str, View view, Bitmap bitmap) {
        activity.thumbnail = bitmap;
    }
}
