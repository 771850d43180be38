package ui.language;

import androidx.recyclerview.widget.n0_2;

import com.elrino.findphone.ui.screen.language.LanguageActivity;

import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class LanguageListCollector extends SuspendLambda implements Function2 {

    public final LanguageActivity activity;
    public Object languages;

    public LanguageListCollector(LanguageActivity languageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = languageActivity;
    }

    @Override
    public final Continuation create(Object list, Continuation continuation) {
        // Each emitted list gets its own collector instance, which carries that list.
        final LanguageListCollector languageListCollector = new LanguageListCollector(activity, continuation);
        languageListCollector.languages = list;
        return languageListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Runs the body immediately and always returns Unit.
        final LanguageListCollector languageListCollector = (LanguageListCollector) create((List) obj, (Continuation) obj2);
        languageListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.facebook.appevents.g_2.K(obj);
        final List newList = (List) languages;
        int i = LanguageActivity.scrollOffset;
        // Hand the new list to the adapter's list differ
        final androidx.recyclerview.widget.f_2 differ = ((LanguageAdapter) activity.languageAdapter.getValue()).a;
        // The counter is raised on every submission, even when the list is unchanged, and the
        // background task below receives this value.
        int generation = differ.g + 1;
        differ.g = generation;
        List list = differ.e;
        // Compared by reference, so an equal but distinct list still goes through the path below.
        if (newList != list) {
            final n0_2 updateCallback = differ.a;
            // A null new list clears the current one. The callback gets the old item count
            // starting at 0.
            if (newList == null) {
                int size = list.size();
                differ.e = null;
                differ.f = Collections.emptyList();
                updateCallback.b(0, size);
                differ.a(null);
            } else if (list == null) {
                differ.e = newList;
                differ.f = Collections.unmodifiableList(newList);
                updateCallback.a(0, newList.size());
                differ.a(null);
            } else {
                ((Executor) differ.b.c).execute(new androidx.recyclerview.widget.d_2(differ, list, newList, generation));
            }
        }
        return Unit.INSTANCE;
    }
}
