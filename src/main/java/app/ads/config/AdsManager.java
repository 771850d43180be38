package app.ads.config;

/**
 * The ad module's settings: which network serves full-screen ads, and the tester mode that shows
 * a toast for each banner shown or failed.
 */
public final class AdsManager {
    private static AdsManager instance;

    public final AdConfig adConfig = new AdConfig();
    public boolean isTestMode = false;

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public static final class AdConfig {
        /** 0 is AdMob, 1 is AppLovin MAX. */
        public int mediationProvider = 0;
    }
}
