/*
 * The Application entry point, which runs before any screen. It stores itself in the static
 * context holders, fills AppInfo, then configures the image loader once. AppConfig reads
 * App.appContext, so nothing that calls it may run before onCreate.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: sets the context holders the code reads, fills the app info and
 * initialises the image loader with a disk cache.
 */
public class App extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both holders are set before AppInfo.init and the loader setup, so code started from
        // there can already read them.
        appContext = this;
        LessCodeConfig.appContext = this;
        AppInfo.init(this);
        // Loaded images are kept on disk: the splash reads the next launch's ad from the disk cache.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(
                new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build()).build());
    }
}
