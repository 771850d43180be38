package scoped;

import android.os.Bundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Casts the single delegate to a different type in each method, so the delegate must match every
 * call made on this object.
 */
public class AccessibilityBridge extends AccessibilityNodeProviderCompat implements ScopedProvider, Consumer, Function {

    public final Object delegate;

    public AccessibilityBridge(Object delegate) {
        this.delegate = delegate;
    }

    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public void accept(Object t) {
        ((Observer)delegate).onNext(t);
    }

    public Object apply(Object t) throws Throwable {
        // The delegate's result must be an Iterable; it is wrapped in an Observable of its items.
        return Observable.fromIterable((Iterable)((Function)delegate).apply(t));
    }

    public AccessibilityNodeInfoCompat findFocus(int focusType) {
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
        // the wrapped provider depends on the API level; super() has built it around this bridge
        delegate = getProvider();
    }
}
