package app.splash;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function0;

/**
 * Adapts an Action to a Play services failure listener; the exception is ignored and the action
 * just runs.
 */
public final class FailureCallbackListener implements OnFailureListener {
    public final Function0 callback;

    public FailureCallbackListener(Function0 action) {
        this.callback = action;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        this.callback.invoke();
    }
}
