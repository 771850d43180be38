package com.facebook.internal.instrument;

/** Stand-in for the Facebook SDK's instrument utilities: tells the SDK's own stack frames. */
public final class InstrumentUtility {
    public static boolean isFromFbOrMeta(StackTraceElement element) {
        String className = element.getClassName();
        return className.startsWith("com.facebook") || className.startsWith("com.meta");
    }
}
