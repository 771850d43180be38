package com.facebook.appevents;

/** Stand-in for the Facebook SDK's result of flushing app events (the SDK is not used here). */
public enum FlushResult {
    SUCCESS
}
