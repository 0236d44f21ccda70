/*
 * Shows the signed-in user's account screen: nickname, phone, avatar, a bank card line and two
 * badge marks, with each row opening another screen through its click listener. onCreate binds the
 * views from the shared AccountManager session, and onResume refreshes the name, avatar and badges
 * and then asks UnreadChecker to check red dots. Badge visibility depends only on the
 * AccountManager flags checked and pendingSync, which updateBadges reads.
 */
package app.ui;

import de.hdodenhof.circleimageview.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.BankcardInfoBean;
import com.selrania.zhaozhaolicai.bean.CustomerInfoBean;

import java.util.ArrayList;

public class HomeActivity extends BaseFragmentActivity implements ValueProvider.ActionListener {
	private AccountManager userInfo;
	private View aboutFrame;
	private View bankCardFrame;
	private TextView bankCardNumText;
	private TextView userNameText;
	private ImageLoader imageLoader;
	private View redPacketFrame;
	private TextView telText;
	private CircleImageView userIcon;
	private View helpFrame;
	private View inviteFrame;
	private View passwordFrame;
	private TextView prizeMark;
	private TextView unreadMark;
	private View userFrame;
	private UnreadChecker presenter;

	/**
	 * Request code 0 lets onActivityResult see this screen's result, where a result code of 200
	 * clears the prize badge flag.
	 */
	static void openRedPackets(HomeActivity activity) {
		activity.startActivityForResult(new Intent(activity, AwardFragment.class), 0);
	}

	static void openInviteFriend(HomeActivity activity) {
		Intent intent = new Intent(activity, WebPageActivity.class);
		// An empty title is passed with the invite page URL, which is WebPageActivity.baseUrl plus
		// a path with inapp=1 appended.
		intent.putExtra("title", "");
		intent.putExtra("url", WebPageActivity.baseUrl + "/pages/u_invite.html?inapp=1");
		activity.startActivity(intent);
	}

	static void openMessages(HomeActivity activity) {
		activity.startActivity(new Intent(activity, MessageCenterActivity.class));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked, so a result of 200 from any screen started for a result
		// clears checked, and prizeMark is hidden the next time updateBadges runs.
		if (resultCode == 200)
			this.userInfo.checked = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my);
		this.userInfo = AccountManager.getInstance();
		this.imageLoader = ImageLoader.getInstance();
		this.presenter = new UnreadChecker(this, this);

		this.userFrame = findViewById(R.id.user_frame);
		this.userFrame.setOnClickListener(new OpenRecordOnClickListener(this));
		this.userNameText = (TextView) findViewById(R.id.user_name);
		this.telText = (TextView) findViewById(R.id.tel);
		this.userIcon = (CircleImageView) findViewById(R.id.user_icon);

		CustomerInfoBean session = this.userInfo.session;
		// Without a session there is nothing to show, so finish closes the screen and the return
		// skips binding, leaving the views and listeners below unset.
		if (session == null) {
			finish();
			return;
		}
		if (session == null)
			return;

		String userName = session.nickname;
		String telno = session.mobile;
		if (!TextUtils.isEmpty(userName))
			this.userNameText.setText(userName);
		if (!TextUtils.isEmpty(telno))
			this.telText.setText(getString(R.string.tel, new Object[] { telno }));

		this.bankCardFrame = findViewById(R.id.bank_card_frame);
		this.bankCardFrame.setOnClickListener(new BankCardClickListener(this));
		this.redPacketFrame = findViewById(R.id.red_packet_frame);
		this.redPacketFrame.setOnClickListener(new StatSecondaryClickListener(
				this));
		this.passwordFrame = findViewById(R.id.password_frame);
		this.passwordFrame.setOnClickListener(new OpenContentClickListener(this));
		this.helpFrame = findViewById(R.id.help_frame);
		this.helpFrame.setOnClickListener(new FeedbackClickListener(this));
		this.aboutFrame = findViewById(R.id.about_frame);
		this.aboutFrame.setOnClickListener(new AboutUsClickListener(this));
		this.inviteFrame = findViewById(R.id.invite_friend_frame);
		this.inviteFrame.setOnClickListener(new StatPrimaryClickListener(this));

		this.bankCardNumText = (TextView) findViewById(R.id.bank_card_num);
		this.prizeMark = (TextView) findViewById(R.id.prize_mark);
		((ImageView) findViewById(R.id.backImage))
				.setOnClickListener(new UserCenterBackClickListener(this));

		findViewById(R.id.message_frame).setOnClickListener(new MessageClickListener(this));
		this.unreadMark = (TextView) findViewById(R.id.unread_mark);

	}

	@Override
	protected void onResume() {
		super.onResume();

		ArrayList<BankcardInfoBean> bankcards = this.userInfo.bankcards;
		// Only the empty case is handled here: a null or empty card list clears the text, and a
		// non-empty list leaves whatever the view already shows.
		if ((bankcards == null) || (bankcards.size() <= 0))
			this.bankCardNumText.setText("");
		CustomerInfoBean session = this.userInfo.session;
		// Name and avatar are read again on every resume so session changes made after onCreate
		// appear; an empty avatar URL keeps the current image.
		String userName = session.nickname;
		if (!TextUtils.isEmpty(userName))
			this.userNameText.setText(userName);
		String avatar = session.headImgUrl;
		if (!TextUtils.isEmpty(avatar))
			this.imageLoader.displayImage(avatar, new ImageViewAware(this.userIcon),
					null, null);

		updateBadges();
		// Badges are first drawn from the current flags, and then UnreadChecker is asked to check
		// for new red dots.
		this.presenter.checkRedDots();
	}

	private void updateBadges() {
		// GONE rather than INVISIBLE frees the mark's space in the layout when its flag is false.
		if (this.userInfo.checked)
			this.prizeMark.setVisibility(View.VISIBLE);
		else
			this.prizeMark.setVisibility(View.GONE);
		if (this.userInfo.pendingSync)
			this.unreadMark.setVisibility(View.VISIBLE);
		else
			this.unreadMark.setVisibility(View.GONE);
	}

	@Override
	public final void onStart2() {
		// Both ValueProvider.ActionListener callbacks only redraw the two badges from the current
		// AccountManager flags.
		updateBadges();
	}

	@Override
	public final void onStop2() {
		updateBadges();
	}
}
