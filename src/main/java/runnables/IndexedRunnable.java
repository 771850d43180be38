package runnables;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The merged delayed runnables; kind picks the body.
 * 9: the billing wait is over without billing being ready: the failure listener runs.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object listener;

    public IndexedRunnable(int kind, Object receiver, Object listener) {
        this.kind = kind;
        this.receiver = receiver;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                ((OnFailureListener) listener).onFailure(new Exception("setBillingListener: timeout"));
                return;
        }
    }
}
