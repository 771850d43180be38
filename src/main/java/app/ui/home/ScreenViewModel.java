package app.ui.home;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.j1_2;

import app.data.ScreenRepository;

import if_.s_2;

import java.util.ArrayList;
import java.util.Arrays;

import rf.w_2;
import rf.y0_2;
import rf.y_2;

import uf.p0_2;
import uf.q0_2;

import xe.p_2;

public final class ScreenViewModel extends j1_2 {

    public static final f1.c_2 FACTORY;
    public final ScreenRepository repository;
    public final p0_2 state;

    public ScreenViewModel(ScreenRepository repository) {
        this.repository = repository;
        this.state = q0_2.a(p_2.a);
    }

    // Cancels the job of this view model's scope.
    @Override
    public final void b() {
        y_2 scope = d1_2.n(this);
        // A scope without a job element throws IllegalStateException instead of skipping the
        // cancel.
        y0_2 job = (y0_2) scope.p().f(w_2.b);
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
        }
        // Cancels with no cause.
        job.a(null);
    }

    static {
        // FACTORY holds exactly one initializer, for ScreenViewModel, built once when the class
        // loads.
        ArrayList arrayList = new ArrayList();
        if_.d_2 modelClass = s_2.a(ScreenViewModel.class);
        arrayList.add(new f1.e_2(gf.a_2.F(modelClass)));
        f1.e_2[] initializers = (f1.e_2[]) arrayList.toArray(new f1.e_2[0]);
        FACTORY = new f1.c_2((f1.e_2[]) Arrays.copyOf(initializers, initializers.length));
    }
}
