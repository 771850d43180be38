package app.splash;

import com.google.android.gms.tasks.OnFailureListener;

import functions.Action;

/**
 * Adapts an Action to a Play services failure listener; the exception is ignored and the action
 * just runs.
 */
public final class FailureCallbackListener implements OnFailureListener {
    public final Action callback;

    public FailureCallbackListener(Action action) {
        this.callback = action;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        this.callback.invoke();
    }
}
