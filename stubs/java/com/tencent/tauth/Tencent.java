// Stand-in for the QQ SDK's Tencent (com.tencent.tauth): QQ is another app and its SDK is not served.
// It keeps the app id and the parameters of every share it was handed, for QQ and for Qzone.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Tencent {
    public final String appId;
    public final List<Bundle> qqShares = new ArrayList<>();
    public final List<Bundle> qzoneShares = new ArrayList<>();

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Only records params; the SDK opens QQ and reports to the listener.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        qqShares.add(params);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        qzoneShares.add(params);
    }

    /**
     * Empty, unlike the SDK's.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
