// Stand-in for the WeChat SDK's WXWebpageObject (com.tencent.mm.sdk): a shared web page's URL.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
