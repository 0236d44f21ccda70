/*
 * Four lifecycle hooks, start/stop and resume/pause, for implementers to react to.
 */
package app.ui;

/**
 * Обработчик жизненного цикла.
 */
public interface LifecycleCallbacks {
    void onStart();

    void onStop();

    void onResume();

    void onPause();
}
