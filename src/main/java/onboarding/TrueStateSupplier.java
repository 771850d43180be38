package onboarding;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import xe.k_2;

/**
 * Shared zero-arity instance; each call passes the pair (0, true) to k_2.T.
 */
public final class TrueStateSupplier extends Lambda implements Function0 {
    public static final TrueStateSupplier INSTANCE = new TrueStateSupplier(0);

    public final Object invoke() {
        return k_2.T(new Pair(0, true));
    }

    public TrueStateSupplier(int arity) {
        super(arity);
    }
}
