package com.facebook.internal.instrument;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Facebook SDK's exception analyzer: the SDK classes seen in a crash are switched
 * off for the rest of the run.
 */
public final class ExceptionAnalyzer {
    public static final Set<String> disabledClasses = Collections.synchronizedSet(new HashSet<>());

    public static void execute(Throwable throwable) {
        for (StackTraceElement element : throwable.getStackTrace()) {
            if (InstrumentUtility.isFromFbOrMeta(element)) {
                disabledClasses.add(element.getClassName());
            }
        }
    }
}
