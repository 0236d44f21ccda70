/*
 * Installs itself on construction as the default uncaught exception handler and keeps the previous
 * one. It logs each crash through reporter and then passes the crash to the saved handler.
 */
package app.ui;

/**
 * Crash report. Все крэши перехватываются обработчиком и логируются.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultHandler;
    public CrashLogger reporter;

    public CrashReporter() {
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            return;
        }
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The throwable reaches the logger only in debug mode; otherwise log receives null.
        if (AppState.debugMode) {
            reporter.log(throwable);
        } else {
            reporter.log(null);
        }
        // Chains to the saved handler unless it is null or is again the current default handler.
        if (defaultHandler != null && defaultHandler !=
                Thread.getDefaultUncaughtExceptionHandler()) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
