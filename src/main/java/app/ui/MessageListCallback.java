/*
 * Receives message-list results and hands each outcome to MessageCenterActivity's handler as an
 * empty message with a code.
 */
package app.ui;

import java.util.ArrayList;

/**
 * Message List Calllback
 */
public final class MessageListCallback implements AdvLoader.BeanListCallback {
    private MessageCenterActivity activity;

    MessageListCallback(MessageCenterActivity act) {
        activity = act;
    }

    @Override
    public final void onMessagesLoaded(ArrayList<MessageItem> list) {
        if (list != null) {
            // Results are appended rather than replacing earlier ones, so successive pages
            // accumulate.
            activity.messages.addAll(list);
        }

        // A null list or fewer than 10 items turns off pull-up; 7 items, for example, stop further
        // paging.
        if (list == null || list.size() < 10) {
            activity.listFrame.setPullUpEnable(false);
        }

        activity.handler.sendEmptyMessage(1000);
    }

    @Override
    public final void onFailure(String code, String message) {
        // Code "401" maps to 1002; every other failure and every error maps to 1001.
        if ("401".equals(code)) {
            activity.handler.sendEmptyMessage(1002);
        } else {
            activity.handler.sendEmptyMessage(1001);
        }
    }

    @Override
    public final void onError(String tip) {
        activity.handler.sendEmptyMessage(1001);
    }
}
