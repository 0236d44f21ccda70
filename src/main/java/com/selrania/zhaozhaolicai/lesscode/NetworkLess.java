package com.selrania.zhaozhaolicai.lesscode;

/**
 * The kind and speed of the active connection, as the page events report it.
 */
public class NetworkLess {

    public enum NetworkType {
        WIRED_FAST, WIFI_FAST, MOBILE_FAST, MOBILE_MIDDLE, MOBILE_SLOW, NONE
    }
}
