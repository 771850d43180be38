package app.ui.home;

import com.elrino.findphone.ui.screen.home.HomeActivity;

/**
 * Holds one HomeActivity reference, fixed when the holder is constructed.
 */
public final class HomeActivityHolder {

    public final HomeActivity activity;

    public HomeActivityHolder(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
