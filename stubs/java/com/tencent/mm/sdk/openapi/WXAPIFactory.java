// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk): hands out a recording IWXAPI.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        // Ignores appId, unlike the SDK's factory, which binds the API to it.
        return new IWXAPI();
    }
}
