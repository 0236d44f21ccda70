/*
 * Shows a paged message list that grows by pull-up. onResume starts a load only while the list is
 * empty; loadMessages asks MessageListRequest for 20 items of the current page, and
 * MessageListCallback appends the results to messages and posts a code to handler. The static
 * helpers take the activity as a parameter and switch the screen between loading, network error,
 * empty and list states by toggling otherStateFrame, loadingView, netErrorView, listFrame and
 * emptyView. The adapter keeps its own list, which is refilled from messages every time it
 * changes.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.selrania.zhaozhaolicai.R;

import java.util.ArrayList;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseFragmentActivity {
    private ListView messageList;
    MessageAdapter adapter;
    ArrayList<MessageItem> messages;
    PullRefreshListView listFrame;
    View otherStateFrame;
    View loadingView;
    View netErrorView;
    View emptyView;

    /**
     * Page number sent as text with each request, starting at 1.
     */
    int page = 1;
    /**
     * True while a pull-up load runs; set by startLoadingMore and cleared together with the footer
     * reset in finishLoadingMore.
     */
    boolean loadingMore = false;

    private final MessageListCallback listCallback = new MessageListCallback(this);
    final MessageListHandler handler = new MessageListHandler(this);

    // Shows the network error state when nothing has been loaded yet
    static void showNetError(MessageCenterActivity activity) {
        // Once any message is held, a failure leaves the list on screen instead of switching to
        // the error view.
        if (activity.messages == null || activity.messages.size() <= 0) {
            activity.otherStateFrame.setVisibility(View.VISIBLE);
            activity.loadingView.setVisibility(View.GONE);
            activity.netErrorView.setVisibility(View.VISIBLE);
            activity.listFrame.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The footer is reset only when a load-more was started, so other callers leave it untouched.
     */
    static void finishLoadingMore(MessageCenterActivity activity) {
        if (activity.loadingMore) {
            activity.listFrame.resetFooter();
            activity.loadingMore = false;
        }
    }

    // Shows the loaded messages, or the empty view when there are none
    static void showMessages(MessageCenterActivity activity) {
        activity.otherStateFrame.setVisibility(View.GONE);
        if (activity.messages != null && activity.messages.size() > 0) {
            if (!activity.listFrame.isShown()) {
                activity.listFrame.setVisibility(View.VISIBLE);
            }
            if (activity.emptyView.isShown()) {
                activity.emptyView.setVisibility(View.GONE);
            }
            MessageAdapter messageAdapter = activity.adapter;
            ArrayList<MessageItem> list = activity.messages;
            // The adapter list is cleared and refilled from messages, so it mirrors every page
            // loaded so far, not just the newest one.
            messageAdapter.messages.clear();
            messageAdapter.messages.addAll(list);
            messageAdapter.notifyDataSetChanged();
            return;
        }
        // A null or empty message list hides the list and shows the empty view.
        activity.listFrame.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Always returns true, accepting every load-more request.
     */
    static boolean startLoadingMore(MessageCenterActivity activity) {
        activity.loadingMore = true;
        return true;
    }

    // Marks the message as read and opens its detail page
    static void openMessage(MessageCenterActivity activity, int position) {
        // Positions past the end are ignored; with 3 messages, position 3 does nothing.
        if (position < activity.messages.size()) {
            MessageItem item = activity.messages.get(position);
            // The read mark is set only on the local item, and the adapter is refilled so the row
            // redraws before the detail page opens.
            item.isRead = "1";
            MessageAdapter messageAdapter = activity.adapter;
            ArrayList<MessageItem> list = activity.messages;
            messageAdapter.messages.clear();
            messageAdapter.messages.addAll(list);
            messageAdapter.notifyDataSetChanged();
            Intent intent = new Intent(activity, WebPageActivity.class);
            intent.putExtra("title", "");
            // Example: msgId "42" gives WebPageActivity.baseUrl +
            // "/pages/message_detail.html?_id=42".
            intent.putExtra("url", WebPageActivity.baseUrl + "/pages/message_detail.html?_id=" + item.msgId);
            activity.startActivity(intent);
        }
    }

    /**
     * Swaps the error view for the loading view and requests the current page again.
     */
    static void retryLoading(MessageCenterActivity activity) {
        activity.otherStateFrame.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.netErrorView.setVisibility(View.GONE);
        activity.loadMessages();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);

        messages = new ArrayList<>();
        messageList = (ListView) findViewById(R.id.message_list);
        listFrame = (PullRefreshListView) findViewById(R.id.list_view_frame);
        // Only pull-up is enabled, so the list pages forward but cannot be refreshed from the top.
        listFrame.setPullDownEnable(false);
        listFrame.setPullUpEnable(true);
        listFrame.setPtrHandler(new PullRefreshHandler(this));
        adapter = new MessageAdapter(this);

        ImageView backImage = (ImageView) findViewById(R.id.backImage);
        backImage.setOnClickListener(new ActivityFinishClickListener(this));

        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener(new ListItemClickListener(this));

        emptyView = findViewById(R.id.nothing);
        loadingView = findViewById(R.id.loading_view);
        netErrorView = findViewById(R.id.net_error);
        otherStateFrame = findViewById(R.id.other_state_frame);
        netErrorView.setOnClickListener(new MessageRetryClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading starts on resume only while nothing is held, so coming back from a detail page
        // keeps the current list.
        if (messages == null || messages.size() <= 0) {
            otherStateFrame.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            netErrorView.setVisibility(View.GONE);
            loadMessages();

            // Only on that first load does the AwardStatTracker for "_msgcenter" run and
            // AccountManager's pendingSync flag get cleared.
            new AwardStatTracker(this, "_msgcenter").getHost();
            AccountManager.getInstance().pendingSync = false;
        }
    }

    final void loadMessages() {
        // The page size "20" and the page number go to the request as strings.
        new MessageListRequest(this, "20", "" + page, listCallback).getHost();
    }
}
