/*
 * Dialog-style activity that shares a web link to WeChat chat, WeChat moments, QQ or Qzone.
 * onCreate reads the link, title, description and image URL from the intent extras, starts loading
 * the image when one is given, sets up both SDK clients and binds a click listener per share
 * target. The static share methods read that activity state: the WeChat paths send a webpage
 * message that differ only in scene, while the QQ paths pass a Bundle and report through the
 * shared shareListener. Share buttons rely on onCreate having created tencent and api.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selrania.zhaozhaolicai.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ShareDialogActivity extends Activity{
	
Tencent tencent ;
	
	IWXAPI api;
	
	private View frameView;
	String url;
	String title;
	String description;
	String imageUrl;
	/**
	 * When this is null the WeChat messages are sent without thumbData.
	 */
	Bitmap thumbnail;
	
	/**
	 * One listener instance receives the outcome of both QQ and Qzone shares.
	 */
	final ShareUiListener shareListener = new ShareUiListener(this);
	
	static void shareToWeChatTimeline(ShareDialogActivity activity) {
		try {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = activity.url;
			WXMediaMessage message = new WXMediaMessage(webpage);
			message.title = activity.title;
			message.description = activity.description;
			if (activity.thumbnail != null) {
				message.thumbData = MessageItem.toPngBytes(activity.thumbnail);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The transaction string is made from the current time, so separate requests get
			// distinct tags.
			req.transaction = "webpage" + System.currentTimeMillis();
			req.message = message;
			// 1: moments (timeline)
			req.scene = 1;
			activity.api.sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	static void shareToWeChatSession(ShareDialogActivity activity) {
		try {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = activity.url;
			WXMediaMessage message = new WXMediaMessage(webpage);
			message.title = activity.title;
			message.description = activity.description;
			if (activity.thumbnail != null) {
				message.thumbData = MessageItem.toPngBytes(activity.thumbnail);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = "webpage" + System.currentTimeMillis();
			req.message = message;
			// 0: chat session
			req.scene = 0;
			activity.api.sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	static void shareToQQ(ShareDialogActivity activity) {
		Bundle params = new Bundle();
		params.putString("targetUrl", activity.url);
		params.putString("title", activity.title);
		// QQ takes the image as a single URL string here, whereas the Qzone path wraps it in a
		// list.
		params.putString("imageUrl", activity.imageUrl);
		params.putString("summary", activity.description);
		params.putString("appName", "示例应用");
		params.putInt("req_type", 1);
		activity.tencent.shareToQQ(activity, params, activity.shareListener);
	}
	
	static void shareToQzone(ShareDialogActivity activity) {
		Bundle params = new Bundle();
		params.putInt("req_type", 0);
		params.putString("title", activity.title);
		params.putString("targetUrl", activity.url);
		params.putString("summary", activity.description);
		params.putString("appName", "示例应用");
		// Qzone expects a list of image URLs, so the single URL is wrapped; a null imageUrl is
		// still added as one element.
		ArrayList<String> imageUrls = new ArrayList<>();
		imageUrls.add(activity.imageUrl);
		params.putStringArrayList("imageUrl", imageUrls);
		activity.tencent.shareToQzone(activity, params, activity.shareListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the layout so the QQ buttons and onActivityResult have an instance to
		// use.
		tencent = Tencent.createInstance("QQ_APP_ID", getApplicationContext());
		setContentView(R.layout.activity_dialog_share);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Full width and content height let the dialog span the screen but size to its buttons.
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		
		
		this.url=getIntent().getStringExtra("url");
		this.title=getIntent().getStringExtra("title");
		this.description=getIntent().getStringExtra("description");
		this.imageUrl=getIntent().getStringExtra("imageurl");
		
		
		// Without a non-empty imageurl extra no image is requested.
		if(imageUrl != null && imageUrl.length()>0)
		{
			ImageLoader.getInstance().loadImage(imageUrl, new PhotoLoadListener(this));
		}
		
		// registerApp follows creation and precedes the click bindings, so the client is
		// registered before any share request can be sent.
		api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
		api.registerApp("WECHAT_APP_ID");
		frameView = (View) findViewById(R.id.frame_view);
		// Tapping the surrounding frame closes the dialog through its own listener.
		frameView.setOnClickListener(new ShareCloseClickListener(this));
		findViewById(R.id.wechat).setOnClickListener(new WeChatShareClickListener(this));
		findViewById(R.id.wechat_circle).setOnClickListener(new WeChatTimelineClickListener(this));
		findViewById(R.id.qq).setOnClickListener(new QqShareClickListener(this));
		findViewById(R.id.qzone).setOnClickListener(new QzoneClickListener(this));
		
	}
	@Override
	public void finish() {
		super.finish();//结束Activity
		overridePendingTransition(0, R.anim.push_bottom_out);//添加自定义动画，第一个参数为载入的动画，第二个参数为退出时的动画。如不需要动画则两个都设为0
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are handed to the Tencent instance; the null check covers a result arriving
		// before onCreate has set it.
		if (tencent != null) {
			tencent.onActivityResult(requestCode, resultCode, data);
		}
	}
}
