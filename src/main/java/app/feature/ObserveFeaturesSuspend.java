package app.feature;

import android.util.Log;

import hf.p_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rf.y_2;

/**
 * Coroutine step that copies each emitted feature list into the fragment's adapter.
 */
public final class ObserveFeaturesSuspend extends cf.h_2 implements p_2 {
    public Object result;
    public final y_2 flow;
    public final FeatureFragment fragment;

    public ObserveFeaturesSuspend(y_2 flow, FeatureFragment fragment, af.g_2 continuation) {
        super(2, continuation);
        this.flow = flow;
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object obj) {
        com.facebook.appevents.g_2.K(obj);
        List list = (List) this.result;
        // Empty lists are ignored, so the adapter keeps the items it already shows.
        if (list.isEmpty()) {
            return we.y_2.a;
        }
        Log.e(this.flow.getClass().getSimpleName(), "setupObserver: ");
        int i = FeatureFragment.DEFAULT_TYPE;
        FeatureAdapter adapter = (FeatureAdapter) this.fragment.adapterLazy.getValue();
        ArrayList items = adapter.items;
        // Clear then addAll replaces the contents of the same list; notifyDataSetChanged then
        // redraws every row.
        items.clear();
        items.addAll((Collection) list);
        adapter.notifyDataSetChanged();
        return we.y_2.a;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ObserveFeaturesSuspend) b((List) obj, (af.g_2) obj2)).i(we.y_2.a);

    }

    @Override
    public final af.g_2 b(Object obj, af.g_2 continuation) {
        // Each emission gets a fresh instance holding the list in result, which i then reads.
        ObserveFeaturesSuspend features = new ObserveFeaturesSuspend(this.flow, this.fragment, continuation);
        features.result = obj;
        return features;
    }
}
