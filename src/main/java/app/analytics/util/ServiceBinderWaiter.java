/*
 * A ServiceConnection whose one-count latch lets a caller wait for a bind outcome; serviceBinder
 * stays null unless onServiceConnected ran.
 */
package app.analytics.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CountDownLatch;

/** Releases its latch once the bound service has answered, keeping the binder it delivered. */
public final class ServiceBinderWaiter implements ServiceConnection {
    public IBinder serviceBinder;
    public final CountDownLatch bindLatch = new CountDownLatch(
        1
    );

    @Override
    public final void onNullBinding(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "name");
        // A null binding still releases any waiter, who then finds serviceBinder null.
        bindLatch.countDown();
    }

    @Override
    public final void onServiceConnected(
        ComponentName componentName,
        IBinder iBinder
    ) {
        Intrinsics.checkNotNullParameter(componentName, "name");
        Intrinsics.checkNotNullParameter(iBinder, "serviceBinder");
        // Stored before countDown, so a thread released by the latch sees the binder.
        serviceBinder = iBinder;
        bindLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Disconnecting neither clears serviceBinder nor resets the latch, which can be released
        // only once.
        Intrinsics.checkNotNullParameter(componentName, "name");
    }
}
