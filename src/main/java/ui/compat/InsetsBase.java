/*
 * Each concrete subclass receives the owning InsetsCompat and the platform WindowInsets when built
 * and keeps both final. The consume methods hand back an InsetsCompat, so callers stay on the
 * wrapper rather than on this class.
 */
package ui.compat;

import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;

/** The implementation behind an InsetsCompat: answers from the platform insets it wraps. */
public abstract class InsetsBase {
    /**
     * Back-reference to the wrapper: InsetsCompat's constructor passes itself here while it is
     * still being built.
     */
    public final InsetsCompat host;
    public final WindowInsets platformInsets;

    public InsetsBase(@NonNull InsetsCompat host, @NonNull WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    @NonNull
    public abstract InsetsCompat consumeStableInsets();

    @NonNull
    public abstract InsetsCompat consumeSystemWindowInsets();

    @NonNull
    public abstract Insets getStableInsets();

    public abstract boolean isConsumed();

    public abstract void setStableInsets(@Nullable Insets stableInsets);
}
