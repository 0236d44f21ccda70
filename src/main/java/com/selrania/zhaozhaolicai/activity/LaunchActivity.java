/*
 * Runs the splash screen: it starts the push SDK, fixes a per-install UUID and a device identifier
 * in DeviceInfo, refreshes the ad cache, then leaves for the guide, ad or main screen. Both
 * identifiers come from a chain of fallbacks and are saved in shared preferences. The move to the
 * next screen has two triggers. Normally message 2001 is posted to the handler 3.5 seconds later.
 * If a phone-state permission request was made, onRequestPermissionsResult moves on instead.
 */
package com.selrania.zhaozhaolicai.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.AdvItemBean;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.TreeMap;
import java.util.UUID;

import o.AdActivity;
import o.ApiRequest;
import o.AdCache;
import o.AppSettings;
import o.DeviceInfo;
import o.GuideActivity;
import o.ImageLoader;
import o.MainActivity;
import o.RandomUtil;
import o.SplashHandler;
import o.StartupChecker;

public class LaunchActivity extends Activity{
	/**
	 * Receives the delayed 2001 message; onDestroy removes that message so it cannot fire after
	 * the activity has gone.
	 */
	private final SplashHandler handler = new SplashHandler(this);

    /**
     * Set only by ensurePhoneStatePermission when it makes a runtime request; once true, onCreate
     * posts no timed message and the permission callback moves on instead.
     */
    private boolean permissionRequested = false;

    private AppSettings settings;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch);
        settings = AppSettings.getInstance(getApplicationContext());
		//友盟统计模式修改
		MobclickAgent.setScenarioType(this,MobclickAgent.EScenarioType.E_UM_NORMAL);
		// SDK初始化，第三方程序启动时，都要进行SDK初始化工作
		 
		PushManager.getInstance().initialize(this.getApplicationContext());
		new StartupChecker(this).check();
	    //每个安装有且只有一个的ID，新安装时生成一次
	    String installUuid;
	    // The in-memory value on settings is used first, then preferences, and only when both are
	    // missing is a new UUID made; so one install keeps one ID across launches.
	    if (settings.installUuid != null) {
	        installUuid = settings.installUuid;
	    } else {
	        installUuid = settings.installUuid = settings.prefs.getString("install_uuid", null);
	    }
	    // An empty stored string counts as missing; commit() writes synchronously, so the ID is
	    // saved before it is used.
	    if (installUuid == null || installUuid.length() == 0) {
	        installUuid = UUID.randomUUID().toString();
	        settings.prefs.edit().putString("install_uuid", installUuid).commit();
	        settings.installUuid = installUuid;
	    }
        DeviceInfo.installId = installUuid;

        //API 23 之后需要主动请求获取PhoneState的权限
	       DeviceInfo.deviceId = getDeviceIdentifier();
	    // This check has to come after getDeviceIdentifier, because that call is what may set the
	    // flag.
	    if (!permissionRequested) {
	        // 3.5秒后进入下一页
	        handler.sendEmptyMessageDelayed(2001, 3500L);
	    }
        // 清空已缓存的广告并重新拉取
         AdCache adcache = AdCache.getInstance(getApplicationContext());
         // Old ads and the current choice are dropped first, so openNextScreen cannot pick a stale
         // ad while the refetch is still under way; the response goes to the cache's own listener.
         adcache.adList.clear();
         adcache.selectedAd = null;
         ApiRequest request = new ApiRequest(adcache.context, adcache.listener);
         TreeMap params = new TreeMap<>();
         params.put("typeno", "300,301,302,303,304,305,306,307,308,309,310,311,312");
		 request.send("kingdom.kfat.doc_get_adurl_by_typeno ", "V1.0", params);
		  
	}
	
	/**
	 * Tries sources in order: the telephony device ID (only when the permission is held), then the
	 * Wi-Fi MAC, then a saved "device_uuid", and finally a new 16-character random string that is
	 * saved for later launches.
	 */
	private String getDeviceIdentifier() {
	    String id = null;
	    if (ensurePhoneStatePermission()) {
	        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
	        id = tm.getDeviceId();
	    }
	    if (id == null || id.length() == 0) {
	        WifiManager wm = (WifiManager)getSystemService(Context.WIFI_SERVICE);
	        if (wm != null) {
	            id = wm.getConnectionInfo().getMacAddress();
	            // From Android 6 every device answers the same placeholder address.
	            if ("02:00:00:00:00:00".equals(id)) {
	                id = null;
	            }
	        }
	    }
	    // When neither hardware source answers, the saved value keeps the identifier the same from
	    // one launch to the next.
	    if (id == null || id.length() == 0) {
	        id = settings.prefs.getString("device_uuid", null);
	        if (id == null || id.length() == 0) {
	            id = RandomUtil.generateRandomString(16);
	            settings.prefs.edit().putString("device_uuid", id).commit();
	        }
	    }
	    return id;
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        handler.removeMessages(2001);
    }
    
    /**
     * A static entry point that only forwards to the private openNextScreen.
     */
    public static void proceed(LaunchActivity launchActivity) {
        launchActivity.openNextScreen();
    }
	private void openNextScreen() {
	        // The default of true makes a fresh install show the guide; the flag is cleared before
	        // navigating, so the guide appears only once.
	        if (settings.prefs.getBoolean("first_launch", true)) {
	            settings.prefs.edit().putBoolean("first_launch", false).commit();
	            
	            startActivity(new Intent(this, GuideActivity.class));
	            overridePendingTransition(R.anim.fade_in, R.anim.delay_out);
	            finish();
	            return;
	        }
	        
	        ImageLoader il = ImageLoader.getInstance();
	        AdvItemBean adv = settings.getAdvItem();
	        boolean isAdViewAvaliable = false;
	        if (adv != null) {
	            String imageUrl = adv.imageUrl;
	            if (il.configuration == null) {
	                throw new IllegalStateException("ImageLoader must be init with configuration before using");
	            }
	            // 广告图片已在磁盘缓存中才显示广告页
	            if (il.configuration.diskCache.get(imageUrl) != null) {
	                isAdViewAvaliable = true;
	            }
	        }
	        if (isAdViewAvaliable) {
	            startActivity(new Intent(this, AdActivity.class));
	            overridePendingTransition(R.anim.fade_in, R.anim.delay_out);
	            finish();
	            return;
	        }
	        
	        startActivity(new Intent(this,MainActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.delay_out);
            finish();
	}
	   @Override
	    public void onRequestPermissionsResult(int requestCode, String[] permissions,
	            int[] grantResults) {
	        // Code 0 matches the request in ensurePhoneStatePermission. The app moves on whether
	        // the permission is granted or denied. On a denial the fallback ID from onCreate stays
	        // in place.
	        if (requestCode == 0) {
	            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	                DeviceInfo.deviceId = getDeviceIdentifier();
	            }
	            openNextScreen();
	        }
	    }
	   @TargetApi(Build.VERSION_CODES.M)
	    private boolean ensurePhoneStatePermission() {
	        // Below API 23 permissions are granted at install time, so no request is needed.
	        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
	            return true;
	        }
	        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
	            permissionRequested = true;
	            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
	            return false;
	        }
	        return true;
	    }

}
