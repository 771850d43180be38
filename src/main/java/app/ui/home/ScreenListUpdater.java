/*
 * A coroutine step that copies a new list of items into the home activity's item adapter. invoke
 * builds a fresh instance through create, which stores the list in result, and then runs
 * invokeSuspend at once. invokeSuspend replaces the adapter's items and tells the adapter to
 * redraw.
 */
package app.ui.home;

import app.adapter.ItemAdapter;

import com.elrino.findphone.ui.screen.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScreenListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object result;
    public final HomeActivity activity;

    public ScreenListUpdater(HomeActivity homeActivity, Continuation continuation) {
        // Arity 2 covers the list and the continuation.
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object list, Continuation continuation) {
        ScreenListUpdater screenListUpdater = new ScreenListUpdater(this.activity, continuation);
        // The new instance carries the incoming list in result, where invokeSuspend reads it.
        screenListUpdater.result = list;
        return screenListUpdater;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        // list must be a List; anything else throws ClassCastException.
        return ((ScreenListUpdater) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If obj carries a failure, this rethrows it before the adapter is touched.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.result;
        // An empty list leaves the current items on screen rather than clearing them.
        if (list.isEmpty()) {
            return Unit.INSTANCE;
        }
        ItemAdapter itemAdapter = this.activity.adapter;
        ArrayList items = itemAdapter.items;
        // Clearing and refilling keeps the same list object that the adapter holds, and
        // notifyDataSetChanged then makes it rebind every row.
        items.clear();
        items.addAll(list);
        itemAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
