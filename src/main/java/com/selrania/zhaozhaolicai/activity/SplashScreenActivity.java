/*
 * Splash screen that settles the device and install identifiers, shows a cached splash advert if
 * there is one, and then sends the user on. onCreate stores both identifiers in AppConstants,
 * loads the advert, starts analytics and push, and reports the install. loadAdvImage then calls
 * navigateNext, unless a phone-state permission request is pending; in that case
 * onRequestPermissionsResult recomputes the identifiers and navigates instead. A first launch goes
 * to GuideActivity. Later launches with an advert post a delayed message 2001 to SplashHandler;
 * without an advert, MainActivity opens at once. The public static helpers act on a given
 * instance, including its private handler.
 */
package com.selrania.zhaozhaolicai.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.selrania.zhaozhaolicai.R;
import com.selrania.zhaozhaolicai.bean.AdvItemBean;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.UUID;

import app.ui.AdClickListener;
import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.InstallReporter;
import app.ui.GuideActivity;
import app.ui.MainActivity;
import app.ui.AccountHelper;
import app.ui.PvClickListener;
import app.ui.SplashHandler;
import app.ui.StringUtils;
import app.ui.WebPageActivity;

public class SplashScreenActivity extends BaseActivity {

    /**
     * Delay in milliseconds before message 2001 is delivered when an advert is showing.
     */
    private final int delayMillis = 2000;

    private AccountHelper appSettings;
    /**
     * Set only by ensurePhoneStatePermission when it asks for READ_PHONE_STATE, and never cleared.
     * While it is true, loadAdvImage (including through refreshAdvImage) does not navigate, so
     * onRequestPermissionsResult has to do it.
     */
    private boolean permissionRequested = false;
    /**
     * True only after a cached advert bitmap has been decoded and shown. navigateNext uses it to
     * choose the delayed route over the immediate one.
     */
    private boolean hasAdvImage = false;

    private Button jumpButton;

    private final SplashHandler handler = new SplashHandler(SplashScreenActivity.this);

    public static void refreshAdvImage(SplashScreenActivity splashActivity) {
        splashActivity.loadAdvImage();
    }

    /**
     * Removes any pending 2001 first, so the delayed message is not delivered after this switch to
     * MainActivity.
     */
    public static void goToMainActivity(SplashScreenActivity splashActivity) {
        splashActivity.handler.removeMessages(2001);
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }

    /**
     * Does nothing when the advert has no link. Otherwise it cancels the pending 2001 and opens
     * the link for a result, so onActivityResult resends 2001 when the page closes.
     */
    public static void openAdvDetail(SplashScreenActivity splashActivity, final AdvItemBean advItemBean) {
        if (!TextUtils.isEmpty(advItemBean.link)) {
            splashActivity.handler.removeMessages(2001);
            Intent intent = new Intent(splashActivity, WebPageActivity.class);
            intent.putExtra("title", advItemBean.title);
            intent.putExtra("url", advItemBean.link);
            splashActivity.startActivityForResult(intent, 0);
        }
    }

    /**
     * Unlike goToMainActivity, this leaves any pending 2001 in place and plays the fade_in /
     * delay_out transition.
     */
    public static void goToMainWithTransition(SplashScreenActivity splashActivity) {
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.overridePendingTransition(R.anim.fade_in, R.anim.delay_out);
        splashActivity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        appSettings = AccountHelper.getInstance(SplashScreenActivity.this);

        // The identifiers must be read before loadAdvImage. readDeviceId may start the permission
        // request that sets permissionRequested, and loadAdvImage checks that flag.
        AppConstants.deviceId = readDeviceId();
        AppConstants.installUuid = getInstallUuid();

        jumpButton = (Button) findViewById(R.id.jump);
        jumpButton.setOnClickListener(new PvClickListener(SplashScreenActivity.this));

        loadAdvImage();

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        PushManager.getInstance().initialize(this.getApplicationContext());

        InstallReporter reporter = new InstallReporter(this);
        reporter.reportInstall();
    }

    /**
     * Looks for the install UUID in this order: the in-memory appSettings.token, then the
     * install_uuid preference, then, if both are null or empty, a new random UUID. A new UUID is
     * committed and cached, so later launches reuse it.
     */
    private String getInstallUuid() {
        String result;
        if (appSettings.token != null) {
            result = appSettings.token;
        } else {
            result = appSettings.token = appSettings.prefs.getString("install_uuid", null);
        }
        if (result == null || result.length() == 0) {
            result = UUID.randomUUID().toString();
            appSettings.prefs.edit().putString("install_uuid", result).commit();
            appSettings.token = result;
        }
        return result;
    }

    /**
     * Shows the advert only if its image is already in the ImageLoader disk cache; nothing is
     * downloaded here. ImageLoader must already be initialised, or an IllegalStateException is
     * thrown.
     */
    private void loadAdvImage() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        final ImageView imageView = (ImageView) findViewById(R.id.splash_image_default);

        final AdvItemBean advItemBean = appSettings.getSplashAdv();
        if (advItemBean != null) {
            String url = advItemBean.imgUrl;
            if (!imageLoader.isInited()) {
                throw new IllegalStateException("ImageLoader must be init with configuration before using");
            }
            File file = imageLoader.getDiskCache().get(url);

            Bitmap bitmap = null;

            if (file != null) {
                try {
                    // An out-of-memory error while decoding is swallowed. The bitmap stays null,
                    // so the advert is skipped and the default image remains.
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                } catch (OutOfMemoryError e) {
                    // Suppressed.
                }

                if (bitmap != null) {
                    // The jump button appears only when an advert is actually shown.
                    jumpButton.setVisibility(View.VISIBLE);
                    hasAdvImage = true;

                    imageView.setImageBitmap(bitmap);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setOnClickListener(new AdClickListener(SplashScreenActivity.this, advItemBean));
                }
            }
        }

        if (!permissionRequested) {
            navigateNext();
        }
    }

    private void navigateNext() {
        // first_launch defaults to true, so a fresh install goes to GuideActivity exactly once.
        // The flag is committed as false before leaving.
        boolean firstLaunch = appSettings.prefs.getBoolean("first_launch", true);
        if (firstLaunch) {
            // Set the flag.
            appSettings.prefs.edit().putBoolean("first_launch", false).commit();

            startActivity(new Intent(SplashScreenActivity.this, GuideActivity.class));
            finish();
        } else {
            if (hasAdvImage) {
                // The advert stays on screen until the handler receives 2001 after delayMillis, or
                // until a helper above removes or resends that message.
                handler.sendEmptyMessageDelayed(2001, delayMillis);
            } else {
                handler.removeMessages(2001);
                startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the advert page sends 2001 at once instead of restarting the delay.
        handler.sendEmptyMessage(2001);
    }

    /**
     * Falls back in this order: the telephony device id if the permission is held, then the Wi-Fi
     * MAC address, then the stored device_uuid, then a new 16-character random string saved as
     * device_uuid.
     */
    private String readDeviceId() {
        String deviceId = null;

        // Get device id from TelephonyManager.
        if (ensurePhoneStatePermission()) {
            TelephonyManager telephoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephoneManager.getDeviceId();
        }

        // Try to get an alternative.
        if (deviceId == null || deviceId.length() == 0) {
            WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                deviceId = info.getMacAddress();
                // From Android 6 every device answers the same placeholder address.
                if ("02:00:00:00:00:00".equals(deviceId)) {
                    deviceId = null;
                }
            }
        }

        // Try to get the locally saved deviceId.
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = appSettings.prefs.getString("device_uuid", null);

            // Try to generate a random string of length 16.
            if (deviceId == null || deviceId.length() == 0) {
                deviceId = StringUtils.randomString(16);
                appSettings.prefs.edit().putString("device_uuid", deviceId).commit();
            }
        }

        return deviceId;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 0, the one ensurePhoneStatePermission uses, is handled. Identifiers
        // are recomputed only on a single granted result, but navigation goes ahead either way.
        switch (requestCode) {
            case 0: {
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppConstants.deviceId = readDeviceId();
                    AppConstants.installUuid = getInstallUuid();
                }
                navigateNext();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean ensurePhoneStatePermission() {
        // Below Android 6 the permission is granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            // Check whether the permission is granted.
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // This returns false at once, and the answer arrives later in
                // onRequestPermissionsResult. Meanwhile readDeviceId falls back to the Wi-Fi and
                // stored identifiers.
                permissionRequested = true;
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
                return false;
            }
        }
    }

}
