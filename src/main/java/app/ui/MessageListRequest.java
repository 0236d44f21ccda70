/*
 * API request for one page of user messages. getHost sends the limit and page, and the ApiClient
 * callbacks pass the outcome to a MessageListCallback, either as a list of MessageItem or as a
 * failure or error. With no listener, every outcome is dropped.
 */
package app.ui;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessageListRequest extends ApiClient {
    private String extra;
    private String page;
    private MessageListCallback listener;
    private String limit;

    public MessageListRequest(MessageCenterActivity context, String limit, String page, MessageListCallback listener) {
        this.context = context;
        this.listener = listener;
        this.limit = limit;
        this.page = page;
        this.extra = null;
    }

    public final void getHost() {
        // Only non-null values are sent. TreeMap keeps its keys sorted, so limit comes before page
        // when both are present.
        TreeMap<String, String> params = new TreeMap<>();
        if (this.limit != null) {
            params.put("limit", this.limit);
        }
        if (this.page != null) {
            params.put("page", this.page);
        }
        request("kingdom.ifrs-business.get_user_messagelist", "V1.0", params);
    }

    @Override
    protected final void onSuccess(String resultCode, String resultMessage, JSONObject data) {
        if (this.listener == null) {
            return;
        }
        // Any exception during parsing, such as an entry that is not an object, is swallowed, and
        // the listener receives nothing.
        try {
            // Only result code "1" is parsed as a list. Any other code goes to onFailure with the
            // server's code and message.
            if ("1".equals(resultCode)) {
                ArrayList<MessageItem> messagesArray;
                // A missing or null items entry gives the listener null rather than an empty list;
                // an empty array gives an empty list.
                if (data.isNull("items")) {
                    messagesArray = null;
                } else {
                    JSONArray messages = data.getJSONArray("items");
                    messagesArray = new ArrayList();
                    for (int i = 0; i < messages.length(); i++) {
                        messagesArray.add(new MessageItem(messages.getJSONObject(i)));
                    }
                }
                this.listener.onMessagesLoaded(messagesArray);
                return;
            }
            this.listener.onFailure(resultCode, resultMessage);
        } catch (Exception e) {
        }
    }

    @Override
    protected final void onFailure(String code, String message) {
        if (this.listener == null) {
            return;
        }
        this.listener.onFailure(code, message);
    }

    @Override
    protected final void onError(String error) {
        if (this.listener == null) {
            return;
        }
        this.listener.onError(error);
    }
}
