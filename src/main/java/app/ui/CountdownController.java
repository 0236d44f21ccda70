/*
 * Holds the resend countdown state: the listener to notify, the remaining count, and a handler and
 * callback built with this controller.
 */
package app.ui;

/** The resend-code countdown of an SMS code page: 90 seconds after a code was sent. */
final class CountdownController {
    final ValueProvider.ValueListener listener;
    /**
     * Starts at 0 until something sets it.
     */
    int remaining;
    final CountdownHandler handler = new CountdownHandler(this);
    final CountdownCallback callback = new CountdownCallback(this);

    CountdownController(ValueProvider.ValueListener listener) {
        this.listener = listener;
    }
}
