/*
 * Holds process-wide settings in static fields and a lazily created singleton. checkConfigured
 * throws while appContext is unset, so appContext must be assigned before any code that checks it.
 */
package app.ui;

import android.content.Context;

public final class LessCodeConfig {
    /**
     * volatile keeps other threads from seeing a half-built instance in the double-checked
     * getInstance, and the lock makes concurrent first calls create only one object.
     */
    private static volatile LessCodeConfig instance = null;

    public static int defaultRetryCount = 5;
    public static Context appContext;

    public static LessCodeConfig getInstance() {
        if (instance == null) {
            synchronized (LessCodeConfig.class) {
                if (instance == null) {
                    instance = new LessCodeConfig();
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
