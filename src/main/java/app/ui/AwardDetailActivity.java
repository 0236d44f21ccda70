/*
 * Shows the user's award list in one PrivilegeFragment. onCreate reads the "award" intent extra,
 * picks the fragment type and toolbar title from it, and adds the fragment to the container. The
 * back image and the explain button get listeners that hold this activity. The two static helpers
 * start WebPageActivity with a "url" extra built from its baseUrl.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

public class AwardDetailActivity extends BaseFragmentActivity {

	String award;
	private PrivilegeFragment fragment;

	// Opens the red packet introduction page in the web view
	static void showRedPacketIntro(AwardDetailActivity activity) {
		String url = WebPageActivity.baseUrl + "/pages/redpacket_intro.html";
		Intent intent = new Intent(activity, WebPageActivity.class);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}

	// Opens the voucher introduction page in the web view
	static void showVoucherIntro(AwardDetailActivity activity) {
		String url = WebPageActivity.baseUrl + "/pages/voucher_intro.html";
		Intent intent = new Intent(activity, WebPageActivity.class);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_award);
		award = getIntent().getStringExtra("award");
		TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
		ImageView backImageView = (ImageView)findViewById(R.id.backImage);
		
		Button use_explain = (Button) this.findViewById(R.id.use_explain);
		use_explain.setOnClickListener(new UseExplainClickListener(this));
		backImageView.setOnClickListener(new CloseClickListener(this));
		
		// Only "0" selects type 1002 and the voucher title. A null, empty or any other value, such
		// as "1", falls back to 1001 and the red packet title. The isEmpty check keeps equals from
		// running on null.
		if(!TextUtils.isEmpty(award)&&award.equals("0")){
			fragment=PrivilegeFragment.newInstance(1002);
			toolbar_title.setText("我的抵扣券");
		}else{
			fragment=PrivilegeFragment.newInstance(1001);
			toolbar_title.setText("我的红包");
		}
		// The container lives in the layout set above, so setContentView must run before this
		// transaction.
		fragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit();
		
	}

}
