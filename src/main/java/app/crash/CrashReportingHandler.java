/*
 * Handles uncaught exceptions by first checking whether the crash passed through code that
 * InstrumentUtility.isFromFbOrMeta recognises. uncaughtException walks the throwable and its chain
 * of causes and scans each stack trace frame by frame. On the first matching frame it runs
 * ExceptionAnalyzer and saves a CrashReport InstrumentData built from the top-level throwable, so
 * at most one report is made per crash. Afterwards the wrapped defaultHandler, when present,
 * receives the same thread and throwable whether or not anything was reported.
 */
package app.crash;

import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public static CrashReportingHandler instance;
    // The Kotlin companion object; it holds no state.
    public static final Object Companion = new Object();
    /**
     * Handler to pass every crash on to; may be null, and then nothing is delegated.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportingHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Throwable current = throwable;
        // Starts as null so the first throwable is always examined.
        Throwable previous = null;
        // Walk the cause chain; report once as soon as any stack frame matches
        outer:
        while (current != null && current != previous) {
            StackTraceElement[] stackTrace = current.getStackTrace();
            int length = stackTrace.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    StackTraceElement stackTraceElement = stackTrace[i];
                    if (InstrumentUtility.isFromFbOrMeta(stackTraceElement)) {
                        // The original throwable is analysed and saved, not the cause whose frame
                        // matched; e.g. a RuntimeException wrapping a matching IOException is
                        // stored as the RuntimeException.
                        ExceptionAnalyzer.execute(throwable);
                        InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashReport).save();
                        break outer;
                    }
                    i++;
                } else {
                    Throwable cause = current.getCause();
                    // previous keeps the throwable just checked, so a cause that points to itself
                    // ends the loop.
                    previous = current;
                    current = cause;
                    continue outer;
                }
            }
        }
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
