package app.ui.home;

import app.data.ScreenRepository;

import hf.l_2;

public final class ViewModelInitializer extends if_.j_2 implements l_2 {

    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer(1);

    @Override
    public final Object invoke(Object obj) {
        // Extras are only checked, never used to build the model.
        f1.b_2 extras = (f1.b_2) obj;
        gf.a_2.m(extras, "$this$initializer");
        // Each call creates a new ScreenViewModel with its own ScreenRepository.
        return new ScreenViewModel(new ScreenRepository());
    }

    public ViewModelInitializer(int arity) {
        super(arity);
    }
}
