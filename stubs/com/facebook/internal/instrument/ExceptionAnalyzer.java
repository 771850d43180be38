package com.facebook.internal.instrument;

/**
 * Stand-in for the Facebook SDK's exception analyzer: the SDK's features are not rebuilt here, so
 * a crash switches none of them off.
 */
public final class ExceptionAnalyzer {
    public static void execute(Throwable throwable) {
    }
}
