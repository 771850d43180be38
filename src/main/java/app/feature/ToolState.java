package app.feature;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.elrino.findphone.model.ToolModel;
import com.elrino.findphone.ui.screen.feature.clap.ClappyActivity;
import com.elrino.findphone.ui.screen.feature.mimero.MimeRoConfigurationActivity;

/**
 * The feature rows' click handler (item_feature's variable 2): a tap on a row calls onClick with
 * the row's tool.
 */
public final class ToolState {
    public final Fragment fragment;

    public ToolState(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the tool's screen: Find my phone the clap screen, Charger alarm the charger screen.
     * The tools still to come have no screen, so their rows do nothing.
     */
    public void onClick(ToolModel tool) {
        Intent screen;
        switch (tool.getType()) {
            case ToolModel.CLAPPY_TOOL:
                screen = new Intent(fragment.requireContext(), ClappyActivity.class);
                break;
            case ToolModel.CHARGER_TOOL:
                screen = new Intent(fragment.requireContext(), MimeRoConfigurationActivity.class);
                break;
            default:
                return;
        }
        fragment.startActivity(screen);
    }
}
