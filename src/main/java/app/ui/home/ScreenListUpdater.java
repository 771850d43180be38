package app.ui.home;

import app.adapter.ItemAdapter;

import com.elrino.findphone.ui.screen.home.HomeActivity;

import hf.p_2;

import java.util.ArrayList;
import java.util.List;

import we.y_2;

public final class ScreenListUpdater extends cf.h_2 implements p_2 {

    public Object result;
    public final HomeActivity activity;

    public ScreenListUpdater(HomeActivity homeActivity, af.g_2 continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final af.g_2 b(Object obj, af.g_2 continuation) {
        ScreenListUpdater screenListUpdater = new ScreenListUpdater(this.activity, continuation);
        // The new instance carries the incoming list in result, where i reads it.
        screenListUpdater.result = obj;
        return screenListUpdater;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // obj must be a List; anything else throws ClassCastException.
        return ((ScreenListUpdater) b((List) obj, (af.g_2) obj2)).i(y_2.a);
    }

    @Override
    public final Object i(Object obj) {
        com.facebook.appevents.g_2.K(obj);
        List list = (List) this.result;
        // An empty list keeps the adapter's current items instead of clearing them.
        if (list.isEmpty()) {
            return y_2.a;
        }
        ItemAdapter itemAdapter = this.activity.adapter;
        itemAdapter.getClass();
        ArrayList arrayList = itemAdapter.items;
        // Refills the adapter's own list object in place, then redraws the whole list.
        arrayList.clear();
        arrayList.addAll(list);
        itemAdapter.notifyDataSetChanged();
        return y_2.a;
    }
}
