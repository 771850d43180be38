/*
 * Maps six actions onto one AdCallback method each, so a single Function1 can be handed wherever a
 * function over an AdCallback is expected. The shared instances fix the kind codes as 0 load, 1
 * show, 2 fail, 3 resume, 4 pause and 5 destroy. invoke casts its argument, delegates to dispatch
 * and returns Unit.
 */
package app.ads.banner;

import callback.AdCallback;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AdActionSelector extends Lambda implements Function1 {
    public static final AdActionSelector destroyAction = new AdActionSelector(5);
    public static final AdActionSelector failAction = new AdActionSelector(2);
    public static final AdActionSelector loadAction = new AdActionSelector(0);
    public static final AdActionSelector pauseAction = new AdActionSelector(4);
    public static final AdActionSelector resumeAction = new AdActionSelector(3);
    public static final AdActionSelector showAction = new AdActionSelector(1);
    /**
     * Chooses which callback method runs. Any value outside 0 to 4 reaches the default branch and
     * calls destroy, which is how kind 5 works.
     */
    public final int kind;


    public AdActionSelector(int kind) {
        // Arity 1 for Lambda, because the function takes exactly one argument.
        super(1);
        this.kind = kind;
    }

    public final void dispatch(AdCallback adCallback) {
        switch (this.kind) {
            case 0:
                // Throws before any callback method is called if the callback is null. Every
                // branch repeats this check.
                Intrinsics.checkNotNullParameter(adCallback, "it");
                adCallback.load();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(adCallback, "it");
                adCallback.show();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(adCallback, "it");
                adCallback.fail();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(adCallback, "it");
                adCallback.resume();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(adCallback, "it");
                adCallback.pause();
                return;
            default:
                Intrinsics.checkNotNullParameter(adCallback, "it");
                adCallback.destroy();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch does the same thing because dispatch makes the kind choice itself. The cast
        // throws ClassCastException if obj is not an AdCallback.
        switch (this.kind) {
            case 0:
                dispatch((AdCallback) obj);
                return Unit.INSTANCE;
            case 1:
                dispatch((AdCallback) obj);
                return Unit.INSTANCE;
            case 2:
                dispatch((AdCallback) obj);
                return Unit.INSTANCE;
            case 3:
                dispatch((AdCallback) obj);
                return Unit.INSTANCE;
            case 4:
                dispatch((AdCallback) obj);
                return Unit.INSTANCE;
            default:
                dispatch((AdCallback) obj);
                return Unit.INSTANCE;
        }
    }
}
