/*
 * Task that adds a listener to the tracker's core. AnalyticsTracker.addListener queues it on
 * TaskExecutor, so registration happens when the executor runs it, not at the call.
 */
package app.ui;

/**
 * Зарегистрировать listener.
 */
public final class RegisterListenerTask extends BaseTask {
    private AnalyticsTracker tracker;
    private DataCallback listener;

    public RegisterListenerTask(AnalyticsTracker tracker, DataCallback listener) {
        this.tracker = tracker;
        this.listener = listener;
    }

    @Override
    public void execute() {
        tracker.core.addListener(listener);
    }
}
