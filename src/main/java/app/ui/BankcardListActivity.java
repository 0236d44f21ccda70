/*
 * Shows the signed-in user's bank cards in a list and lets the user open a card or add one.
 * onCreate sizes the empty-state image and wires the list with a header and a footer. It then
 * fills the adapter through refreshList from the card list held by AccountManager. Tapping a card
 * or the empty image starts another activity for a result, and onActivityResult refreshes the list
 * when that result code is 1000 or 1001.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.BankcardInfoBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BankcardListActivity extends BaseFragmentActivity {
    private ImageView blankView;
    private Button addCardButton;
    private AccountManager accountManager;
    /**
     * Refers to the same list AccountManager holds; the adapter keeps its own list, which
     * refreshList refills from this one.
     */
    ArrayList<BankcardInfoBean> bankCards;
    private BankcardAdapter adapter;

    /**
     * Records a "total_pv" analytics event, then opens the add-card screen with request code 0 so
     * its result comes back to onActivityResult.
     */
    static void openAddCard(BankcardListActivity activity) {
        MobclickAgent.onEvent(activity, "total_pv");
        activity.startActivityForResult(new Intent(activity, AddBankCardActivity.class), 0);
    }

    /**
     * List position 1 maps to card index 0. The chosen card goes to the detail screen as the
     * "bankcardInfo" extra, with request code 0.
     */
    static void openCardDetail(BankcardListActivity activity, int position) {
        // The list has a header view in front of the cards
        BankcardInfoBean bean = activity.bankCards.get(position - 1);
        Intent intent = new Intent(activity, BankcardInfoActivity.class);
        intent.putExtra("bankcardInfo", bean);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard);
        this.accountManager = AccountManager.getInstance();
        // finish only marks the activity for closing, so the setup below still runs when there is
        // no session.
        if (this.accountManager.session == null) {
            finish();
        }
        this.blankView = (ImageView) findViewById(R.id.blank_imageview);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Unit 1 is dip, so this subtracts two dp of margin in pixels. For example, a 1080 px
        // screen at density 3 gives 1080 − 2×3 = 1074 wide and 1074×100/320 = 335 high after
        // integer division, a 320:100 box.
        int width = dm.widthPixels - (Math.round(TypedValue.applyDimension(1, 1.0f, getResources().getDisplayMetrics())) * 2);
        int height = (width * 100) / 320;
        this.blankView.setMaxWidth(width);
        this.blankView.setMinimumWidth(width);
        this.blankView.setMinimumHeight(height);
        this.blankView.setMaxHeight(height);
        // Starts hidden; refreshList shows it when there are no cards.
        this.blankView.setVisibility(View.GONE);
        this.blankView.setOnClickListener(new AddCardBlankClickListener(this));
        this.addCardButton = (Button) findViewById(R.id.add_card);
        this.addCardButton.setVisibility(View.GONE);
        this.addCardButton.setOnClickListener(new ProductOpenListener(this));
        ListView bankCardList = (ListView) findViewById(R.id.bank_card_list);
        ((ImageView) findViewById(R.id.backImage)).setOnClickListener(new ActivityFinishClickListener(this));
        // Header and footer use the same blank layout and are added before setAdapter, which older
        // Android list views require. The header is why openCardDetail shifts item positions by
        // one.
        View header = LayoutInflater.from(this).inflate(R.layout.blank_layout, null);
        bankCardList.addFooterView(LayoutInflater.from(this).inflate(R.layout.blank_layout, null));
        bankCardList.addHeaderView(header);
        bankCardList.setOnItemClickListener(new ItemClickTracker(this));
        this.adapter = new BankcardAdapter(this);
        // Must run after the adapter is created, since refreshList writes into the adapter's list.
        refreshList();
        bankCardList.setAdapter(this.adapter);
    }

    /**
     * Re-reads the cards from AccountManager, shows the empty image for a null or empty list, and
     * replaces the adapter's contents. Clearing first keeps repeated refreshes from duplicating
     * rows.
     */
    private void refreshList() {
        this.bankCards = this.accountManager.bankcards;
        this.blankView.setVisibility((this.bankCards == null || this.bankCards.size() <= 0) ? View.VISIBLE : View.GONE);
        BankcardAdapter cardAdapter = this.adapter;
        ArrayList<BankcardInfoBean> lists = this.bankCards;
        cardAdapter.bankCards.clear();
        if (lists != null) {
            cardAdapter.bankCards.addAll(lists);
        }
        cardAdapter.notifyDataSetChanged();
        // With cards present the add button is hidden; an empty list leaves its visibility as it
        // was.
        if (this.bankCards != null && this.bankCards.size() > 0) {
            this.addCardButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so a 1000 or 1001 result from either started screen
        // triggers a refresh.
        if (resultCode == 1000 || resultCode == 1001) {
            refreshList();
        }
    }
}
