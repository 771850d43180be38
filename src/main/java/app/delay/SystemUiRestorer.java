/*
 * Visibility listener that puts the fullscreen flags back on a decor view; BaseActivity installs
 * it on its non-immersive path.
 */
package app.delay;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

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
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
