package com.applovin.sdk;

/** Stand-in for AppLovin's reward listener: told when a reward could not be validated. */
public interface AppLovinAdRewardListener {
    void validationRequestFailed(AppLovinAd ad, int errorCode);
}
