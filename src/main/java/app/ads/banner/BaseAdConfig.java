/*
 * Holds an ad unit id and an enabled flag for AdListener. visible is final and set only to true in
 * the constructor, so isVisible always returns true here. BannerAdConfig overrides all three
 * getters.
 */
package app.ads.banner;

import app.ads.base.AdListener;

public class BaseAdConfig implements AdListener {

    public final String adUnitId;
    public final boolean visible;
    public final boolean enabled;

    public BaseAdConfig(String adUnitId, boolean enabled) {
        this.adUnitId = adUnitId;
        this.enabled = enabled;
        this.visible = true;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

}
