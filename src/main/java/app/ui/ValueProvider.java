/*
 * Declares a generic holder getter and four nested listener interfaces for start and stop, cancel
 * and error, result and completion, and numeric or text values.
 */
package app.ui;

public interface ValueProvider<Holder> {
    Holder getHolder();

    interface ActionListener {
        void onStart2();
        void onStop2();
    }

    interface ErrorListener {
        void onCancel();

        void onError(String error);
    }

    interface ResultListener {
        void onResult(String json);
        void onComplete();
    }

    interface ValueListener {
        void onCode(int code);

        void onText(String value);
    }
}
