/*
 * Task that flushes the tracker's core when TaskExecutor runs it.
 */
package app.ui;

/**
 * Задача сброса данных трекера.
 */
public final class FlushTask extends BaseTask {
    private AnalyticsTracker tracker;

    public FlushTask(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void execute() {
        tracker.core.flush();
    }
}
