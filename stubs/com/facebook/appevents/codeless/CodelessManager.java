package com.facebook.appevents.codeless;

/** Stand-in for the Facebook SDK's codeless event logging: only its on/off state. */
public final class CodelessManager {
    public static volatile boolean enabled;

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }
}
