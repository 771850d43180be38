package app.delay;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Installed by BaseActivity.applySystemUi when immersive is false. It writes the same flags again
 * whenever the system clears bit 4.
 */
public final class SystemUiRestorer implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public SystemUiRestorer(View view) {
        decorView = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        View decorView = this.decorView;
        Intrinsics.checkNotNullParameter(decorView, "$decorView");
        // Re-apply the immersive flags once the fullscreen flag has been cleared
        if ((visibility & 4) == 0) {
            decorView.setSystemUiVisibility(5894);
        }
    }
}
