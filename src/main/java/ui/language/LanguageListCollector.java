/*
 * Coroutine body that receives a list of language items and submits it to the activity's adapter.
 * `create` makes a fresh instance holding the list, `invoke` runs that instance at once, and
 * `invokeSuspend` performs the submit.
 */
package ui.language;

import com.elrino.findphone.ui.screen.language.LanguageActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LanguageListCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LanguageActivity activity;
    /**
     * Set only by `create`; `invokeSuspend` reads it as the list to submit.
     */
    public Object languages;

    public LanguageListCollector(LanguageActivity languageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = languageActivity;
    }

    @Override
    public final Continuation create(Object list, Continuation continuation) {
        final LanguageListCollector languageListCollector = new LanguageListCollector(activity, continuation);
        languageListCollector.languages = list;
        return languageListCollector;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        Unit unit = Unit.INSTANCE;
        // Each call works on a new instance, so lists from separate emissions never share this
        // field.
        final LanguageListCollector languageListCollector = (LanguageListCollector) create((List) list, (Continuation) continuation);
        languageListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value is a failure, its exception is rethrown before anything is
        // submitted.
        ResultKt.throwOnFailure(obj);
        final List newList = (List) languages;
        // Hand the new list to the adapter's list differ
        activity.getLanguageAdapter().submitList(newList);
        return Unit.INSTANCE;
    }
}
