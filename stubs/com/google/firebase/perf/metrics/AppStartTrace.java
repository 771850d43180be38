package com.google.firebase.perf.metrics;

/**
 * Stand-in for Firebase Performance's app-start trace (not served here): the two fields the
 * app's runnable reads and writes.
 */
public class AppStartTrace {
    public Object onCreateTime;
    public boolean isTooLateToInitUI;
}
