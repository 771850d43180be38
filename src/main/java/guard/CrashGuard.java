package guard;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Shields the app from crashes in guarded code: once a class has thrown, it is blocked and its
 * guarded paths are skipped for the rest of the run.
 */
public final class CrashGuard {
    private static final Set<Class<?>> blocked = Collections.synchronizedSet(new HashSet<>());

    public static boolean isBlocked(Class<?> owner) {
        return blocked.contains(owner);
    }

    public static void handleThrowable(Class<?> owner, Throwable throwable) {
        blocked.add(owner);
    }
}
