/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer: onChanged passes each new value
 * to the wrapped function and drops its result. getFunctionDelegate, equals and hashCode all go
 * through the wrapped function, so two wrappers around equal functions count as the same observer.
 */
package app.ui.home;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {

    public final int type;
    public final Function1 function;

    /**
     * type only picks a switch branch, and the branches below behave the same.
     */
    public ObserverWrapper(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    // Two wrappers are equal when they wrap equal functions.
    @Override
    public final boolean equals(Object obj) {
        switch (this.type) {
            case 0:
                // The other object must be both an Observer and a FunctionAdapter before the
                // functions are compared; anything else is unequal.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(this.function, ((ObserverWrapper) obj).function);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                // Hashing the wrapped function keeps hashCode consistent with equals.
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }
}
