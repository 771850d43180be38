package app.ui.home;

import androidx.lifecycle.j0_2;

import hf.l_2;

/**
 * Forwards every value to the wrapped function; type never changes how any method behaves.
 */
public final class ObserverWrapper implements j0_2, if_.f_2 {

    public final int type;
    public final l_2 function;

    public ObserverWrapper(int i, l_2 function) {
        this.type = i;
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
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
                if (!(obj instanceof j0_2) || !(obj instanceof if_.f_2)) {
                    return false;
                }
                // Equality depends on the wrapped function alone, not on type.
                return gf.a_2.e(this.function, ((ObserverWrapper) obj).function);
            default:
                if (!(obj instanceof j0_2) || !(obj instanceof if_.f_2)) {
                    return false;
                }
                return gf.a_2.e(this.function, ((ObserverWrapper) obj).function);
        }
    }

    @Override
    public final int hashCode() {
        // Hash comes from the function alone, matching equals, so wrappers around equal functions
        // hash equally.
        switch (this.type) {
            case 0:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }
}
