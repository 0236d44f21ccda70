/*
 * Drives the assets tab, user center, profile, message, prize and trade-record screens under
 * Robolectric, with a customer already logged in. Before each test the customer is added to the
 * server state, tied to the server session found by AccountHelper's key, and set as
 * AccountManager's session bean; after each test that session is cleared. Tests add data through
 * AssetsApi (balance changes, messages, holdings, awards), build an activity or fragment, then
 * poll with ServerRule.await until the views that load later reach the expected state. Then they
 * check the shown text, paging, where clicks lead and the changes on the server. Helpers read a
 * row's three texts and lay a list out.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.AwardBean;
import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.AssetsApi;
import stub.State;

/**
 * Assets tab, user center, profile, messages, prizes and trade records, on the stand-in server
 * with a logged-in customer.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Set anew by logIn before every test; tests add data to this user and check its server-side
     * fields.
     */
    State.User user;

    /** Logs the customer in as the login code leaves it: the server session of the trace id, and the user bean. */
    @Before
    public void logIn() throws Exception {
        user = server.state.addUser("13800138000", "abc123");
        // Requests are answered for whichever user this session holds, so setting it to null makes
        // them fail.
        server.server.session(AccountHelper.getInstance(RuntimeEnvironment.getApplication()).getKey()).user = user;
        // The session bean has only mobile and nickname, which is all these screens need here.
        AccountManager.getInstance().session = new CustomerInfoBean(new JSONObject().put("mobile", user.mobile).put("nickname", user.nickname));
    }

    @After
    public void logOut() {
        // AccountManager is a single shared instance, so clearing it keeps one test's session out
        // of the next.
        AccountManager.getInstance().clear();
    }

    @Test
    public void tradeRecordsPageAndEmptyView() throws Exception {
        final TradeRecordActivity empty = Robolectric.buildActivity(TradeRecordActivity.class).setup().get();
        // With no records the loaded list ends on the empty view.
        ServerRule.await(() -> empty.emptyView.getVisibility() == View.VISIBLE);

        for (int i = 0; i < 13; i++) {
            // Twelve changes of "10" and a last one of "-5", 13 records in all.
            AssetsApi.balanceChange(user, i == 12 ? "-5" : "10", "充值", null);
        }
        final TradeRecordActivity records = Robolectric.buildActivity(TradeRecordActivity.class).setup().get();
        // The first page holds 12 of the 13 records.
        ServerRule.await(() -> records.adapter.getCount() == 12);
        // The "-5" change, added last, comes first and is shown with two decimals.
        assertEquals("-5.00", records.records.get(0).amount);
        PullRefreshListView.startLoadingMore(records.pullRefreshLayout);
        ServerRule.await(() -> records.adapter.getCount() == 13);
        // After the second page brings the thirteenth record, pageIndex stands at 3.
        assertEquals(3, records.pageIndex);
    }

    @Test
    public void serverErrorShowsRetry() throws Exception {
        // With no user in the session the server answers with an error, so the screen shows its
        // retry view.
        server.server.session(AccountHelper.getInstance(RuntimeEnvironment.getApplication()).getKey()).user = null;
        final TradeRecordActivity activity = Robolectric.buildActivity(TradeRecordActivity.class).setup().get();
        ServerRule.await(() -> activity.netErrorView.getVisibility() == View.VISIBLE);
        // The user is put back before the click, so the retry succeeds and, with no records, ends
        // on the empty view.
        server.server.session(AccountHelper.getInstance(RuntimeEnvironment.getApplication()).getKey()).user = user;
        activity.netErrorView.performClick();
        ServerRule.await(() -> activity.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void messagesPageAndMarkRead() throws Exception {
        for (int i = 1; i <= 25; i++) {
            // Message 1 gets status "00" and messages 2 to 25 get "01".
            AssetsApi.message(user, "消息" + i, i == 1 ? "00" : "01");
        }
        // pendingSync is set beforehand so the assertion below shows that opening the screen
        // clears it.
        AccountManager.getInstance().pendingSync = true;
        final MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ServerRule.await(() -> activity.adapter.getCount() == 20);
        assertTrue(!AccountManager.getInstance().pendingSync);
        // Opening the list resets the server's _msgcenter unread status to "0".
        ServerRule.await(() -> "0".equals(AssetsApi.redStatus(user).get("_msgcenter")));
        // Newest first: message 25 heads the first page of 20.
        assertEquals("消息25", activity.messages.get(0).title);

        // Loading more brings the remaining 5, for 25 in all.
        activity.listFrame.loadMoreHandler.onLoadMore();
        ServerRule.await(() -> activity.adapter.getCount() == 25);

        // Opening a message marks it read locally ("1") and opens its detail page with its id, 25
        // for the newest.
        MessageCenterActivity.openMessage(activity, 0);
        assertEquals("1", activity.adapter.messages.get(0).isRead);
        String url = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.endsWith("/pages/message_detail.html?_id=25"));
    }

    @Test
    public void summaryShowsServerBalanceAndHides() throws Exception {
        AssetsApi.balanceChange(user, "1234.56", "充值", "充值");
        AssetsApi.holding(user, "held", "F009", "九月定期", "91000.00");
        // With the asset state on, amounts are shown rather than masked.
        AccountHelper.getInstance(RuntimeEnvironment.getApplication()).setAssetState(true);
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        final AssetsFragment fragment = new AssetsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Total assets are the balance plus the holding: 1234.56 + 91000.00 = 92234.56.
        ServerRule.await(() -> "92234.56".equals(fragment.assetsNumView.getText().toString()));
        assertEquals("1234.56", fragment.accountBalanceView.getText().toString());
        // a day's yield: the balance at the cash product's 4.20 %, 91000 at F009's 7.25 %
        assertEquals("18.22 18.22", fragment.lastYieldView.getText() + " " + fragment.totalYieldView.getText());
        // The first text is the holding's share of all assets, 91000 / 92234.56 ≈ 98.66 %.
        assertEquals("(98.66) 91000.00 18.08", row(fragment.assetsAdapter.getView(1, null, null)));
        View cash = fragment.assetsAdapter.getView(0, null, null);
        // The cash row's name text is empty; row trims it away, leaving only amount and yield.
        assertEquals("1234.56 0.14", row(cash));
        cash.performClick();
        // The cash row opens the cash product's page, id C001.
        assertTrue(org.robolectric.Shadows.shadowOf(host).getNextStartedActivity().getStringExtra("url").endsWith("&_id=C001"));
        fragment.switchButton.performClick();
        // The switch masks the total as "****" and stores the hidden state.
        assertEquals("****", fragment.assetsNumView.getText().toString());
        assertTrue(!AccountHelper.getInstance(host).isAssetState());
    }

    /** The name, amount and yield an assets-tab row shows. */
    static String row(View row) {
        String text = "";
        for (int id : new int[]{R.id.financial_name, R.id.financial_num, R.id.yield_num}) {
            // Each text is followed by a space, so an empty field adds only a space, and trim
            // drops it at either end.
            text += ((TextView) row.findViewById(id)).getText() + " ";
        }
        return text.trim();
    }

    @Test
    public void uploadedAvatarReachesServer() throws Exception {
        PersonInfoActivity activity = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // a crop that hands back extras without the picture changes nothing
        activity.onActivityResult(2003, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("other", 1));
        android.content.Intent crop = new android.content.Intent().putExtra("data",
                android.graphics.Bitmap.createBitmap(30, 30, android.graphics.Bitmap.Config.ARGB_8888));
        activity.onActivityResult(2003, android.app.Activity.RESULT_OK, crop);
        // The upload is done once the session's headImgUrl is filled in.
        ServerRule.await(() -> !TextUtils.isEmpty(AccountManager.getInstance().session.headImgUrl));
        // The server stores the avatar under /upload/ followed by the upload id.
        assertEquals("/upload/" + activity.uploadId, user.avatar);
        assertTrue(server.state.uploads.get(activity.uploadId).length > 0);
    }

    @Test
    public void profileWithoutSessionCloses() {
        // With no session the profile screen finishes in onCreate.
        AccountManager.getInstance().clear();
        // a finished screen goes no further than onCreate
        assertTrue(Robolectric.buildActivity(PersonInfoActivity.class).create().get().isFinishing());
    }

    /** Laid out whole, a list holds its header once: the footer is a view of its own. */
    static void layOut(android.widget.ListView list) {
        // Exact measure specs of 480 by 1600 let the list create its children without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        int header = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first child always counts once, so the assertion holds only if layout produced
            // at least one child.
            header += list.getChildAt(i) == list.getChildAt(0) ? 1 : 0;
        }
        assertEquals(1, header);
    }

    /** A row reused for another item shows that item alone: what it lacks is blank, not the old item's. */
    @Test
    public void reusedRowsShowOnlyTheirOwnItem() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        android.widget.FrameLayout parent = new android.widget.FrameLayout(context);
        JSONObject full = new JSONObject().put("status", "0").put("name", "注册红包").put("amount", "8.88").put("expiredate", "2026-12-31");
        // Type 1001 builds red-packet rows and type 1002 builds voucher rows, each with its own
        // holder.
        PrivilegeAdapter packets = new PrivilegeAdapter(context, 1001);
        PrivilegeAdapter vouchers = new PrivilegeAdapter(context, 1002);
        for (PrivilegeAdapter adapter : new PrivilegeAdapter[]{packets, vouchers}) {
            adapter.items.add(new AwardBean(full));
            // The second item has a status only, so a reused row must blank the name, amount and
            // expiry.
            adapter.items.add(new AwardBean(new JSONObject().put("status", "0")));
        }
        // Row 0's view is passed back as the recycled view for row 1, so the same holder is filled
        // twice.
        PrivilegeAdapter.RedPacketHolder packet = (PrivilegeAdapter.RedPacketHolder) packets.getView(1, packets.getView(0, null, parent), parent).getTag();
        assertEquals("", "" + packet.source.getText() + packet.redPacketNum.getText() + packet.expireTime.getText());
        PrivilegeAdapter.RebateHolder voucher = (PrivilegeAdapter.RebateHolder) vouchers.getView(1, vouchers.getView(0, null, parent), parent).getTag();
        assertEquals("", "" + voucher.name.getText() + voucher.rebateNum.getText() + voucher.expireTime.getText());

        // Holdings adapter with state type 400; its second item has no fields set.
        ProductListAdapter holdings = new ProductListAdapter(context, 400);
        com.selrania.zhaozhaolicai.configview.utils.FileUtils held = new com.selrania.zhaozhaolicai.configview.utils.FileUtils();
        held.fundName = "九月定期";
        held.lastDateInterest = "1.00";
        held.investAmount = "1000.00";
        holdings.fileItems.add(held);
        holdings.fileItems.add(new com.selrania.zhaozhaolicai.configview.utils.FileUtils());
        ProductListAdapter.ViewHolder holding = (ProductListAdapter.ViewHolder) holdings.getView(1, holdings.getView(0, null, parent), parent).getTag();
        assertEquals("", "" + holding.title.getText() + holding.leftHoldValue.getText() + holding.rightHoldValue.getText());

        HomeProductAdapter home = new HomeProductAdapter(context);
        ProductInfo soldOut = new ProductInfo();
        soldOut.fundStatus = 1;
        // A sold-out product (fundStatus 1) fills the card first.
        home.setProducts(new java.util.ArrayList<ProductInfo>(java.util.Arrays.asList(soldOut)));
        View card = home.getChildView(0, 0, false, null, parent);
        home.showNewProducts = false;
        home.cashProducts.add(new ProductInfo());
        // Reusing that card for a cash product must show the buy text, not the sold-out state.
        HomeProductAdapter.ProductItemHolder cash = (HomeProductAdapter.ProductItemHolder) home.getChildView(0, 0, false, card, parent).getTag();
        assertEquals(context.getString(R.string.immediate_buy), cash.buyButton.getText().toString());
    }

    @Test
    public void drawnRedPacketChangesState() throws Exception {
        String id = AssetsApi.award(user, "redpackets", "8.88", "注册红包");
        stub.MoneyApi.of(user).cards.put(new JSONObject().put("bankaccount", "6225000011112222"));
        AccountManager.getInstance().bankcards = new java.util.ArrayList<com.selrania.zhaozhaolicai.bean.BankcardInfoBean>();
        // One null entry is enough to make the local card list non-empty.
        AccountManager.getInstance().bankcards.add(null);
        AwardDetailActivity activity = Robolectric.buildActivity(AwardDetailActivity.class,
                new android.content.Intent().putExtra("award", "1")).setup().get();
        final PrivilegeFragment list = (PrivilegeFragment) activity.getSupportFragmentManager().findFragmentById(com.selrania.zhaozhaolicai.R.id.fragment_container);
        ServerRule.await(() -> list.items.size() == 1);
        // The list is laid out so that the clicked position has a row.
        layOut(list.listView);
        // The position is shifted by the header count, so the click lands on the first award.
        list.listView.performItemClick(null, list.listView.getHeaderViewsCount(), 0);
        // Drawing the award sets its status to "1" and adds 8.88 to the server balance.
        ServerRule.await(() -> "1".equals(list.items.get(0).status));
        assertEquals("8.88", AssetsApi.balance(user).toPlainString());
        assertEquals(id, list.items.get(0).awardId);
    }

    @Test
    public void userCenterShowsUserAndDots() throws Exception {
        AssetsApi.message(user, "欢迎", "00");
        final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The nickname comes from the session bean, so it is checked at once without a wait.
        assertEquals(user.nickname, ((android.widget.TextView) activity.findViewById(com.selrania.zhaozhaolicai.R.id.user_name)).getText().toString());
        final View dot = activity.findViewById(com.selrania.zhaozhaolicai.R.id.unread_mark);
        // The unread message (status "00") makes the dot show once the counts load.
        ServerRule.await(() -> dot.getVisibility() == View.VISIBLE);
        activity.findViewById(com.selrania.zhaozhaolicai.R.id.message_frame).performClick();
        assertEquals(MessageCenterActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fixedTermRowOpensTheProductDetail() throws Exception {
        AssetsApi.holding(user, "finished", "F009", "九月定期", "1000.00");
        FinancialManagerActivity manager = Robolectric.buildActivity(FinancialManagerActivity.class).setup().get();
        FixFinancialManagerFragment finished = null;
        for (android.support.v4.app.Fragment f : manager.getSupportFragmentManager().getFragments()) {
            // Every fragment is cast, so the manager must hold only these; 402 selects the
            // finished-holdings list.
            if (((FixFinancialManagerFragment) f).stateType == 402) {
                finished = (FixFinancialManagerFragment) f;
            }
        }
        final ProductListAdapter rows = finished.adapter;
        ServerRule.await(() -> rows.getCount() == 1);
        layOut(finished.listView);
        // A click on the finished row opens the product page for F009.
        rows.getView(0, null, finished.listView).performClick();
        assertTrue(org.robolectric.Shadows.shadowOf(manager).getNextStartedActivity().getStringExtra("url")
                .endsWith("/pages/p_fixed_product_details.html?_id=F009"));
        // a page whose items can't be read ends the loading like any failure
        finished.isLoading = true;
        // The items array holds a number, not an object, so reading the page fails even though
        // onSuccess is called.
        new BuyFundListRequest(manager, "10", "1", new BuyFundListCallback(finished))
                .onSuccess("1", "成功 ( 1 ) ", new JSONObject().put("items", new org.json.JSONArray().put(1)));
        // Running the main looper's queued work lets the failure handling clear isLoading before
        // the check.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!finished.isLoading);
    }
}
