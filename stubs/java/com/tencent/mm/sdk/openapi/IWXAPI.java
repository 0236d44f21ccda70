// Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk): WeChat is another app and its SDK is not
// served. It keeps the app id it was registered with and every request it was handed.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

public class IWXAPI {
    public String appId;
    public final List<SendMessageToWX.Req> sent = new ArrayList<>();

    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    /**
     * Only records and returns true; the SDK's sendReq hands the request to WeChat.
     */
    public boolean sendReq(SendMessageToWX.Req req) {
        sent.add(req);
        return true;
    }
}
