package app.ui.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import storage.AdsHolder;

public final class SharedProvider extends Lambda implements Function0 {

    /**
     * Type 0 returns the AdsHolder instance; any other type returns ScreenViewModel.FACTORY.
     */
    public static final SharedProvider MANAGER_PROVIDER = new SharedProvider(0);
    public static final SharedProvider FACTORY_PROVIDER = new SharedProvider(1);
    // Selects which shared object this provider returns.
    public final int type;

    public SharedProvider(final int type) {
        super(0);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return AdsHolder.getInstance();

            default:
                // Reading FACTORY triggers ScreenViewModel's static block, so the factory is
                // built.
                return ScreenViewModel.FACTORY;
        }
    }
}
