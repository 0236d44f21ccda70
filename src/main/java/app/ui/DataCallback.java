package app.ui;

import app.analytics.av;

/**
 * Обработчик данных аналитики.
 */
public interface DataCallback {

    /**
     * Событие для обработки.
     * @param data данные аналитики
     */
    void onEvent(av data);
}
