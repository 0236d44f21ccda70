/*
 * Task that starts the given TrackerCore only when DeviceIds.isReady accepts the shared
 * TrackerCore.state.
 */
package app.ui;

/**
 * Задание на запуск аналитики.
 */
public final class CheckAndRunTask extends BaseTask {
    private TrackerCore core;

    CheckAndRunTask(TrackerCore core) {
        this.core = core;
    }

    @Override
    public void execute() {
        if (DeviceIds.isReady(TrackerCore.state)) {
            core.start();
        }
    }
}
