package loader;

import app.preload.NativeAdListener;

/**
 * Gives a native loader the listener it reports to (NativeAdLoader.setOption).
 */
public final class AdLoaderBuilder {
    public NativeAdListener adListener;

    public AdLoaderBuilder prepare() {
        adListener = new NativeAdListener();
        return this;
    }
}
