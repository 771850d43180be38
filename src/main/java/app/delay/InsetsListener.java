package app.delay;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.lifecycle.d1_2;

import support.KotlinSupport;

import ui.compat.InsetsUtil;

/**
 * Decor-view listener that BaseActivity installs before it sets its content.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    public final BaseActivity activity;

    public InsetsListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        BaseActivity activity = this.activity;
        KotlinSupport.checkNotNullParameter(activity, "this$0");
        KotlinSupport.checkNotNullParameter(view, "view");
        KotlinSupport.checkNotNullParameter(windowInsets, "windowInsets");
        // Only on API 30 and up, and only while bars are visible, is a DelayedRefresh started in
        // the activity's scope.
        if (Build.VERSION.SDK_INT >= 30 && InsetsUtil.hasVisibleBars(windowInsets)) {
            KotlinSupport.launch(d1_2.m(activity), null, 0, new DelayedRefresh(activity, null), 3);
        }
        // The insets always go on to the view's default handling, so the normal layout pass still
        // sees them.
        return view.onApplyWindowInsets(windowInsets);
    }
}
