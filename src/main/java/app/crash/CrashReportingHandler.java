package app.crash;

import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

/**
 * Reports a crash only if some frame in its cause chain matches, then always hands it to the
 * previous handler.
 */
public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public static CrashReportingHandler instance;
    // The Kotlin companion object; it holds no state.
    public static final Object reporter = new Object();
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportingHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        Throwable th2 = th;
        Throwable th3 = null;
        // Walk the cause chain; report once as soon as any stack frame matches
        outer:
        while (th2 != null && th2 != th3) {
            StackTraceElement[] stackTrace = th2.getStackTrace();
            int length = stackTrace.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    StackTraceElement stackTraceElement = stackTrace[i];
                    if (InstrumentUtility.isFromFbOrMeta(stackTraceElement)) {
                        // The top-level throwable is reported, not the cause whose frame matched.
                        ExceptionAnalyzer.execute(th);
                        InstrumentData.Builder.build(th, InstrumentData.Type.CrashReport).save();
                        break outer;
                    }
                    i++;
                } else {
                    Throwable cause = th2.getCause();
                    // th3 keeps the throwable just checked, so a cause that points to itself ends
                    // the loop.
                    th3 = th2;
                    th2 = cause;
                    continue outer;
                }
            }
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // With no previous handler, the crash is reported but not passed on.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
