package scoped;

import android.os.Build;
import android.os.Bundle;

import fe.f_2;
import fe.n_2;

import l0.h_2;
import l0.i_2;
import l0.j_2;

import le.v0_2;

/**
 * Casts the single delegate to a different type in each method, so the delegate must match every
 * call made on this object.
 */
public class AccessibilityBridge implements ScopedProvider, f_2, n_2 {

    public final Object delegate;

    public AccessibilityBridge(Object delegate) {
        this.delegate = delegate;
    }

    public h_2 createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public void accept(Object t) {
        ((ce.n_2)delegate).onNext(t);
    }

    public Object apply(Object t) {
        // The delegate's result must be an Iterable; it is wrapped in v0_2 with argument 2.
        return ((v0_2)(new v0_2((Iterable)((n_2)delegate).apply(t),2)));
    }

    public h_2 findFocus(int focusType) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    @Override
    public Object get() {
        return delegate;
    }

    /**
     * The created object receives this bridge, whose lookups return null and whose actions return
     * false.
     */
    public AccessibilityBridge() {
        // the wrapped provider depends on the API level
        if (Build.VERSION.SDK_INT >= 26) {
            delegate = new j_2(this);
        } else {
            delegate = new i_2(this);
        }
    }
}
