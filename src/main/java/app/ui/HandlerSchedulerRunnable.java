/*
 * Prepares a Looper on the running thread, creates the session's MessageHandler if absent, and
 * schedules messages 48 and 49 at delays TimeUtils derives from one shared timestamp.
 */
package app.ui;

import android.os.Looper;

final class HandlerSchedulerRunnable implements Runnable {
    private SessionState session;

    HandlerSchedulerRunnable(SessionState sessionState) {
        this.session = sessionState;
    }

    @Override
    public final void run() {
        // prepare throws if this thread already has a Looper.
        Looper.prepare();
        if (this.session.handler == null) {
            this.session.handler = new SessionState.MessageHandler(this.session);
        }
        SessionState state = this.session;
        long currentTimeMillis = System.currentTimeMillis();
        state.handler.sendEmptyMessageDelayed(48, TimeUtils.getFirstDelay(currentTimeMillis));
        state.handler.sendEmptyMessageDelayed(49, TimeUtils.getSecondDelay(currentTimeMillis));
        // Blocks this thread processing messages until the looper quits.
        Looper.loop();
    }
}
