/*
 * Singleton whose getApiLevel returns InsetsUtil.getApiLevel() on each call, with nothing cached.
 */
package sdk.version;

import ui.compat.InsetsUtil;

public final class VersionInfo {
    public static final VersionInfo instance;

    public final int getApiLevel() {
        return InsetsUtil.getApiLevel();
    }

    static {
        instance = new VersionInfo();
    }
}
