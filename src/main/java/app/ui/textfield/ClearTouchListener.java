/*
 * Touch listener with two modes. Mode 0 toggles a DropdownEndIconDelegate's popup on each
 * ACTION_UP and lets the event continue. Any other mode hands the event to TouchHandler.handle
 * with the target as a TouchTarget. The target's type must match the mode, or the cast throws
 * ClassCastException.
 */
package app.ui.textfield;

import android.view.MotionEvent;
import android.view.View;

import touch.TouchHandler;
import touch.TouchTarget;

public final class ClearTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public ClearTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                DropdownEndIconDelegate dropdownDelegate = (DropdownEndIconDelegate) this.target;
                dropdownDelegate.getClass();
                // The popup toggles once per finished touch.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Touches more than 300 ms after the last one reset the dirty flag
                    long elapsed = System.currentTimeMillis() - dropdownDelegate.popupShownAt;
                    // A negative elapsed time counts as stale too; e.g. a tap 500 ms after the
                    // last one clears popupDirty, while one 200 ms after keeps it.
                    if (elapsed < 0 || elapsed > 300) {
                        dropdownDelegate.popupDirty = false;
                    }
                    dropdownDelegate.togglePopup();
                    // Marked dirty and timestamped after every toggle, so a touch within the next
                    // 300 ms still sees it set.
                    dropdownDelegate.popupDirty = true;
                    dropdownDelegate.popupShownAt = System.currentTimeMillis();
                }
                // Returning false leaves the event unconsumed, so the view keeps its own handling.
                return false;
            }
            default:
                return TouchHandler.handle((TouchTarget) this.target, view, motionEvent);
        }
    }
}
