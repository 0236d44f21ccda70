package app.ui;

/**
 * Crash report handler.
 */
public interface ErrorCallback {

    /**
     * Takes a Throwable, so errors as well as exceptions can be passed.
     */
    void onError(Throwable error);

}
