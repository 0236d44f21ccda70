// Stand-in for the WeChat SDK's SendMessageToWX (com.tencent.mm.sdk): the share request's fields.
package com.tencent.mm.sdk.modelmsg;

public class SendMessageToWX {
    public static class Req {
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
