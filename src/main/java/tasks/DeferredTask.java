package tasks;

import app.ui.textfield.ClearTextEndIconDelegate;

/**
 * Work posted to run later, shared by several owners; the kind picks the work. Kind 10 shows the
 * end icon again once the clear-text mode is torn down, so the next mode starts with it visible.
 */
public final class DeferredTask implements Runnable {
    public final Object owner;
    public final int kind;

    public DeferredTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 10) {
            ((ClearTextEndIconDelegate) this.owner).animateVisibility(true);
        }
    }
}
