/*
 * Wraps a provider and caches the first value its get returns, using double-checked locking over
 * the volatile instance field.
 */
package scoped;

import javax.inject.Provider;

public final class DoubleCheckProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    public volatile Object instance;

    public DoubleCheckProvider() {}

    @SuppressWarnings("unchecked")
    @Override public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // synchronized is reentrant, so this call can reach back into this wrapper on
                    // the same thread and set instance first. If the two results differ, get
                    // throws.
                    result = delegate.get();
                    Object current = instance;
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // Releases the delegate once the value is cached, and later calls return at
                    // the unlocked read.
                    delegate = null;
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static Provider of(ScopedProvider provider) {
        if ((Object) provider instanceof DoubleCheckProvider) {
            return provider;
        }

        DoubleCheckProvider checked = new DoubleCheckProvider();
        // Must be set here: the bare constructor leaves instance null, and get would return that
        // null without asking the delegate.
        checked.instance = UNINITIALIZED;
        checked.delegate = provider;
        return checked;
    }
}
