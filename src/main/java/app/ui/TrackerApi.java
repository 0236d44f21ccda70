package app.ui;

/**
 * Публичный API для взаимодействия с аналитикой.
 */
public interface TrackerApi {

    void removeListener(DataCallback listener);

    void stop();

    void flush();

    /**
     * In AnalyticsTracker, add and flush run as tasks, while remove runs directly.
     */
    void addListener(DataCallback listener);

}
