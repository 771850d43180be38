package onboarding;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-arity instance; each call builds a new hash map holding the pair (0, true).
 */
public final class TrueStateSupplier extends Lambda implements Function0 {
    public static final TrueStateSupplier INSTANCE = new TrueStateSupplier(0);

    public final Object invoke() {
        return MapsKt.hashMapOf(new Pair(0, true));
    }

    public TrueStateSupplier(int arity) {
        super(arity);
    }
}
