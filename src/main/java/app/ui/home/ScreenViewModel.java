/*
 * View model for the home screen that holds a repository and a state flow starting as an empty
 * list. A static factory, built once when the class loads, creates instances through
 * ViewModelInitializer, which supplies a new ScreenRepository. onCleared cancels the coroutines of
 * the view model's scope.
 */
package app.ui.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.InitializerViewModelFactory;

import app.data.ScreenRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScreenViewModel extends ViewModel {

    public static final InitializerViewModelFactory FACTORY;
    public final ScreenRepository repository;
    public final MutableStateFlow state;

    public ScreenViewModel(ScreenRepository repository) {
        this.repository = repository;
        // A state flow always holds a value, so it starts with an empty list.
        this.state = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    }

    // Cancels the job of this view model's scope.
    @Override
    public final void onCleared() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        Job job = scope.getCoroutineContext().get(Job.Key);
        // A scope without a Job cannot be cancelled, so this throws instead of returning with its
        // work still running.
        if (job == null) {
            throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: " + scope);
        }
        job.cancel((CancellationException) null);
    }

    static {
        ArrayList initializerList = new ArrayList();
        KClass modelClass = Reflection.getOrCreateKotlinClass(ScreenViewModel.class);
        // Registers one initializer that maps the ScreenViewModel class to the lambda that creates
        // it, so this is the only class the factory knows.
        initializerList.add(new androidx.lifecycle.viewmodel.ViewModelInitializer(JvmClassMappingKt.getJavaClass(modelClass), ViewModelInitializer.INSTANCE));
        androidx.lifecycle.viewmodel.ViewModelInitializer[] initializers = (androidx.lifecycle.viewmodel.ViewModelInitializer[]) initializerList.toArray(new androidx.lifecycle.viewmodel.ViewModelInitializer[0]);
        // The copy gives the factory its own array for its varargs parameter.
        FACTORY = new InitializerViewModelFactory(Arrays.copyOf(initializers, initializers.length));
    }
}
