package app.feature;

/**
 * One shared instance; each invoke returns a new FeatureAdapter, which the fragment's lazy then
 * keeps.
 */
public final class AdapterFactory extends if_.j_2 implements hf.a_2 {
    public static final AdapterFactory FACTORY = new AdapterFactory(0);


    public AdapterFactory(int i) {
        super(i);
    }
    @Override
    public final Object invoke() {
        return new FeatureAdapter();
    }
}
