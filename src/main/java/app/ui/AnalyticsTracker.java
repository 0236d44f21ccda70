/*
 * Process-wide singleton that passes TrackerApi calls to a TrackerCore built on the application
 * context. Adding a listener, flushing and stopping are wrapped in tasks for TaskExecutor, with
 * stop going through executeAsync. removeListener calls the core directly on the caller's thread.
 */
package app.ui;

import android.content.Context;

/**
 * Реализует интерфейс аналитики.
 */
public final class AnalyticsTracker implements TrackerApi {
    private static AnalyticsTracker instance;

    private Context appContext;
    public TrackerCore core;

    private AnalyticsTracker(Context context) {
        appContext = context.getApplicationContext();
        core = new TrackerCore(appContext);
    }

    /**
     * Returns null while no instance exists and context is null; later contexts are ignored.
     */
    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    @Override
    public void addListener(DataCallback listener) {
        TaskExecutor.execute(new RegisterListenerTask(this, listener));
    }

    @Override
    public void removeListener(DataCallback listener) {
        core.removeListener(listener);
    }

    @Override
    public void flush() {
        TaskExecutor.execute(new FlushTask(this));
    }

    @Override
    public void stop() {
        TaskExecutor.executeAsync(new StopTask(this));
    }
}
