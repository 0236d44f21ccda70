package app.ui;

import android.content.Context;

public final class AppConfig2 {
    private static volatile AppConfig2 instance = null;

    public static int defaultRetryCount = 5;
    public static Context appContext;

    public static AppConfig2 getInstance() {
        if (instance == null) {
            synchronized (AppConfig2.class) {
                if (instance == null) {
                    instance = new AppConfig2();
                }
            }
        }
        return instance;
    }

    public static void checkConfigured() {
        if (appContext == null) {
            throw new RuntimeException("please config the lesscode application context");
        }
    }
}
