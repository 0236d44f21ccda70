package app.ui;

import android.graphics.Bitmap;

final class PhotoLoadListener implements ImageLoadingListener {
    private BaseActivity2 activity;

    PhotoLoadListener(BaseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapLoaded(String str, Bitmap bitmap) {
        // Keeps the loaded bitmap as the activity's thumbnail; each later load replaces it.
        activity.thumbnail = bitmap;
    }
}
