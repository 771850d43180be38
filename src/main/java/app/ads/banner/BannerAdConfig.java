/*
 * Holds banner settings with its own enabled and visible flags. isVisible always reports true, and
 * getAdUnitId always reports the primary id; FloorBannerAdHelper reads the fallback id straight
 * from its field.
 */
package app.ads.banner;

public final class BannerAdConfig extends BaseAdConfig {

    public final String primaryAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public final String fallbackAdUnitId = "YOUR_FALLBACK_BANNER_AD_UNIT_ID";
    public final boolean enabled2;
    public final boolean visible2;

    public BannerAdConfig(boolean enabled) {
        super("YOUR_BANNER_AD_UNIT_ID", enabled);
        this.enabled2 = enabled;
        this.visible2 = true;
    }

    @Override
    public boolean isVisible() {
        return this.visible2;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled2;
    }

    @Override
    public String getAdUnitId() {
        // Only the primary id comes from here, whatever a caller has chosen elsewhere.
        return this.primaryAdUnitId;
    }

}
