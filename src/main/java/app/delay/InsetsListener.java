/*
 * Handles window insets on an activity's decor view. On API 30 and up, each dispatch for which
 * InsetsUtil.hasVisibleBars is true launches a new DelayedRefresh coroutine in the activity's
 * lifecycleScope, which cancels it when the activity is destroyed.
 */
package app.delay;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ui.compat.InsetsUtil;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    public final BaseActivity activity;

    public InsetsListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        BaseActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && InsetsUtil.hasVisibleBars(windowInsets)) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedRefresh(activity));
        }
        // Setting a listener replaces the view's own insets handling, so the insets are passed
        // back to view.onApplyWindowInsets to keep it.
        return view.onApplyWindowInsets(windowInsets);
    }
}
