package app.ui.home;

import com.elrino.findphone.model.NavBarModel;
import com.elrino.findphone.ui.screen.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The nav bar's click listener for one HomeActivity: it moves the pager to the tapped item's page
 * and switches the banner to that page's placement; an item without a page (still to come) changes
 * nothing.
 */
public final class HomeActivityHolder extends Lambda implements Function1 {

    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object item) {
        int page;
        switch (((NavBarModel) item).getType()) {
            case NavBarModel.TYPE_SECURE_DEVICE:
                page = 0;
                break;
            case NavBarModel.TYPE_BATTERY:
                page = 1;
                break;
            default:
                return Unit.INSTANCE;
        }
        activity.getBinding().viewPager.setCurrentItem(page, false);
        activity.updateBannerAds();
        return Unit.INSTANCE;
    }
}
