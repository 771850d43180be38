package overlay;

import android.view.View;

import holder.AdErrorResult;

/**
 * Clicks on the overlay; kind 0 is the turn-off button, which runs the holder's action.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final AdErrorResult holder;
    public final int kind;

    public OverlayClickListener(AdErrorResult holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.holder.turnOffAction.invoke();
    }
}
