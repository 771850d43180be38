/*
 * Suspend lambda that takes one list per call and copies it into the fragment's adapter. invoke
 * builds a fresh instance through create, which stores the list in result, then immediately runs
 * invokeSuspend on that instance. invokeSuspend finishes without suspending.
 */
package app.feature;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObserveFeaturesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final CoroutineScope scope;
    public final FeatureFragment fragment;

    public ObserveFeaturesSuspend(CoroutineScope scope, FeatureFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.result;
        // Empty lists are ignored, so the adapter keeps its previous rows instead of being
        // cleared.
        if (list.isEmpty()) {
            return Unit.INSTANCE;
        }
        Log.e(this.scope.getClass().getSimpleName(), "setupObserver: ");
        FeatureAdapter adapter = (FeatureAdapter) this.fragment.adapterLazy.getValue();
        ArrayList items = adapter.items;
        // Clearing, adding all items and calling notifyDataSetChanged rebinds every visible row,
        // with no per-item change animation.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((ObserveFeaturesSuspend) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Continuation create(Object list, Continuation continuation) {
        // Each emission gets a fresh instance holding the list in result, which invokeSuspend then reads.
        ObserveFeaturesSuspend features = new ObserveFeaturesSuspend(this.scope, this.fragment, continuation);
        features.result = list;
        return features;
    }
}
