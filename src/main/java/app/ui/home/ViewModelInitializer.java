/*
 * Initializer lambda that the ScreenViewModel factory calls with creation extras; it builds a view
 * model around a new ScreenRepository and only null-checks the extras.
 */
package app.ui.home;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.data.ScreenRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelInitializer extends Lambda implements Function1 {

    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer(1);

    @Override
    public final Object invoke(Object obj) {
        CreationExtras extras = (CreationExtras) obj;
        // A null extras argument throws here, before any view model is built.
        Intrinsics.checkNotNullParameter(extras, "$this$initializer");
        return new ScreenViewModel(new ScreenRepository());
    }

    public ViewModelInitializer(int arity) {
        super(arity);
    }
}
