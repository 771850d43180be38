package app.feature;

import androidx.fragment.app.Fragment;

import com.elrino.findphone.model.ToolModel;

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
     * Opens the tool's screen; written with the Home screen.
     */
    public void onClick(ToolModel tool) {
    }
}
