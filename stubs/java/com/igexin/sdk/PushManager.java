/*
 * initialize starts nothing and every call returns true here; the Getui SDK contacts its push
 * service.
 */
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Getui push SDK's PushManager (not served on Maven Central). There is no push
 * service here: it records what the app hands it, so nothing is delivered and no broadcast comes.
 */
public class PushManager {

    private static final PushManager instance = new PushManager();

    public Context context;
    public String alias;
    public final List<String> feedbacks = new ArrayList<String>();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        this.context = context;
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        feedbacks.add(taskId + ":" + messageId + ":" + actionId);
        return true;
    }
}
