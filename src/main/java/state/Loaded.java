/*
 * The banner slot's filled state, carrying the view to show.
 */
package state;

import android.view.ViewGroup;

public final class Loaded extends AdState {
    public final ViewGroup value;

    public Loaded(ViewGroup value) {
        this.value = value;
    }
}
