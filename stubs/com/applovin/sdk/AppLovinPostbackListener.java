package com.applovin.sdk;

/** Stand-in for AppLovin's postback listener: told when a postback fails. */
public interface AppLovinPostbackListener {
    void onPostbackFailure(String url, int errorCode);
}
