package app.mimero;

import permissions.PermissionHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call returns a new PermissionHelper; INSTANCE is the shared zero-argument factory.
 */
public final class ChargerPermissionFactory extends Lambda implements Function0 {
    public static final ChargerPermissionFactory INSTANCE = new ChargerPermissionFactory(0);

    public ChargerPermissionFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new PermissionHelper();
    }
}
