/*
 * Wraps a platform WindowInsets for the InsetsCompat layer. The consume methods return new
 * InsetsCompat wrappers around the platform's consumed copies. Stable insets are read from the
 * platform object on first use and cached after that.
 */
package ui.compat;

import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.graphics.Insets;

public class ConsumableInsets extends InsetsBase {

    public Insets stableInsets = null;

    public ConsumableInsets(@NonNull InsetsCompat insetsCompat, @NonNull WindowInsets insets) {
        super(insetsCompat, insets);
    }

    @NonNull
    @Override
    public InsetsCompat consumeStableInsets() {
        // The platform call returns a new WindowInsets, so this wrapper's own insets stay
        // unchanged.
        return InsetsCompat.wrap(null, platformInsets.consumeStableInsets());
    }

    @NonNull
    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.wrap(null, platformInsets.consumeSystemWindowInsets());
    }

    @NonNull
    @Override
    public final Insets getStableInsets() {
        // A null cache, either at the start or after setStableInsets(null), makes this call
        // rebuild it from the four platform values.
        if (stableInsets == null) {
            WindowInsets insets = platformInsets;
            stableInsets = Insets.of(insets.getStableInsetLeft(),
                    insets.getStableInsetTop(),
                    insets.getStableInsetRight(),
                    insets.getStableInsetBottom());
        }
        return stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(@Nullable Insets stableInsets) {
        this.stableInsets = stableInsets;
    }
}
