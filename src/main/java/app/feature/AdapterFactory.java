/*
 * Zero-argument function that returns a new FeatureAdapter on each invoke; FACTORY is the shared
 * instance behind the fragment's adapter lazy.
 */
package app.feature;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory FACTORY = new AdapterFactory(0);


    public AdapterFactory(int arity) {
        super(arity);
    }
    @Override
    public final Object invoke() {
        return new FeatureAdapter();
    }
}
