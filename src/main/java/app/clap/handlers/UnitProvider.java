package app.clap.handlers;

import functions.NoArgFunction;
import lambdas.BaseLambda;
import unit.UnitValue;

/**
 * Shared no-argument function that does nothing and returns Unit; use INSTANCE.
 */
public final class UnitProvider extends BaseLambda implements NoArgFunction {
    public static final UnitProvider INSTANCE = new UnitProvider(0);

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    public UnitProvider(int i) {
        super(i);
    }
}
