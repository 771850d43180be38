package ui.compat;

import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Window insets seen through a compat layer; impl answers for the platform insets. */
public final class InsetsCompat {
    public final InsetsBase impl;

    private InsetsCompat(WindowInsets insets) {
        impl = new ConsumableInsets(this, insets);
    }

    /** Wraps platform insets; the view, when given, is the one they were dispatched to. */
    @NonNull
    public static InsetsCompat wrap(@Nullable View view, @NonNull WindowInsets insets) {
        return new InsetsCompat(insets);
    }
}
