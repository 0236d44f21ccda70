/*
 * Task that stops the tracker's core; AnalyticsTracker.stop submits it through
 * TaskExecutor.executeAsync.
 */
package app.ui;

/**
 * Остановить аналитику.
 */
public final class StopTask  extends BaseTask {
    private AnalyticsTracker tracker;

    public StopTask(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void execute() {tracker.core.stop();
    }
}
