package com.facebook.appevents.codeless;

/**
 * Stand-in for the Facebook SDK's codeless event logging, which is not rebuilt here: switching it
 * on or off does nothing.
 */
public final class CodelessManager {
    public static void enable() {
    }

    public static void disable() {
    }
}
