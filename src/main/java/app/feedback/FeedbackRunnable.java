/*
 * Runs one of two UI steps on the feedback activity, chosen by action: 0 refreshes the views, and
 * any other value hides the pending layout and shows the ready layout. The binding is read twice,
 * and each read throws if the late-initialized binding is still unset.
 */
package app.feedback;

import android.view.View;

import com.rate.control.dialog.rate_smile.FeedbackActivity;

import bindings.FeedbackBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackRunnable implements Runnable {
    public final int action;
    public final FeedbackActivity activity;

    public FeedbackRunnable(FeedbackActivity feedbackActivity, int action) {
        this.action = action;
        this.activity = feedbackActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.updateViews();
                return;

            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FeedbackBinding binding = activity.binding;
                // The pending layout is hidden before the ready one is shown. If the binding is
                // unset, the exception is thrown before either layout changes.
                if (binding != null) {
                    binding.pendingLayout.setVisibility(View.GONE);
                    FeedbackBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        binding2.readyLayout.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
