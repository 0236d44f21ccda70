/*
 * Validates a custom event and its parameters, copies them into an av.j record with a timestamp
 * and a profile, and hands that record to the AnalyticsTracker singleton. trackEvent returns
 * silently when validation fails and swallows any exception, so callers never see an error.
 */
package app.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.analytics.av;

/**
 * Пользовательские события, логирование.
 */

public final class EventLogger {
    /**
     * Limits are in bytes, not characters. Names and keys may be up to 128 bytes and string values
     * up to 256 bytes after trimming, and at most 10 parameters are copied.
     */
    private final int maxKeyLength = 128;
    private final int maxValueLength = 256;
    private final int maxParams = 10;

    public Context context;
    public AnalyticsTracker tracker;


    /**
     * A null context throws; only the application context is kept.
     */
    public EventLogger(Context context) {
        if (context == null) {
            throw new RuntimeException("Context is null, can't track event");
        }
        this.context = context.getApplicationContext();
        tracker = AnalyticsTracker.getInstance(this.context);
    }

    public void trackEvent(String eventName, HashMap<String, Object> params) {
        try {
            if (!isMetricInfoValid(eventName, params)) {
                return;
            }

            av.j event = new av.j();
            event.ˊ = eventName;
            event.ˏ = System.currentTimeMillis();

            if (-1L > 0) {
                event.ˋ = -1L;
            }

            event.ˎ = 1;
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            // Only the first maxParams entries in HashMap iteration order are copied, although
            // validation checks every entry. With 15 parameters, 10 are kept, and the map's order
            // decides which ones.
            for (int i = 0; i < maxParams && iterator.hasNext(); i++) {
                Map.Entry<String, Object> next = iterator.next();
                event.ʽ.put(next.getKey(), next.getValue());
            }

            // The profile is built only if the event does not already carry one.
            if (event.ॱ == null) {
                event.ॱ = ProfileBuilder.build(context);
            }
            tracker.addListener(event);
        } catch (Exception ignored) {
        }
    }

    /**
     * Валидация введённых пользователем данных.
     * @param eventName наименование события
     * @param params параметры события
     * @return флаг, валидны ли данные
     */
    private boolean isMetricInfoValid(String eventName, HashMap<String, Object> params) {
        boolean valueValid = true;

        // A null name becomes empty and is rejected. Length counts encoded bytes, so a 50-letter
        // Cyrillic name in UTF-8 is 100 bytes and passes, while 70 letters is 140 bytes and fails.
        eventName = eventName != null ? eventName.trim() : "";
        valueValid = !eventName.isEmpty() && (eventName.getBytes().length <= maxKeyLength);

        if (!valueValid) {
            return false;
        }

        // An empty map rejects the event; a null map throws here, and trackEvent catches it.
        if (params.isEmpty()) {
            return false;
        }

        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                key = key != null ? key.trim() : "";
                valueValid = !key.isEmpty() && key.getBytes().length <= maxKeyLength;

                if (!valueValid) {
                    return false;
                }

                // One null value rejects the whole event.
                if (entry.getValue() == null) {
                    return false;
                }

                // Only String values are length-checked; values of other types are accepted as
                // they are.
                if (entry.getValue() instanceof String) {
                    String value = entry.getValue().toString();
                    value = value != null ? value.trim() : "";
                    valueValid = value.getBytes().length <= maxValueLength;

                    if (!valueValid) {
                        return false;
                    }
                }
            }
        } catch (Exception ignored) {
            return false;
        }

        return valueValid;
    }
}
