/*
 * Shows feature items in a RecyclerView through data binding. onCreateViewHolder inflates
 * item_feature with one LayoutInflater taken from the first parent and wraps the binding in a
 * FeatureViewHolder. onBindViewHolder sets the item and the shared listener as binding variables 1
 * and 2, then refreshes the binding. The item list is filled from outside, and the count follows
 * its size.
 */
package app.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import java.util.ArrayList;

import app.databinding.ToolItemBinding;
import databind.BindingUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter managing a list of feature items
 * */
public final class FeatureAdapter extends RecyclerView.Adapter {
    /**
     * Inflater used to create item views
     */
    public LayoutInflater inflater;


    /**
     * Set by the fragment and handed to each row at bind time, so rows only receive it if it is
     * set before they bind.
     */
    public ToolState listener;

    /**
     * The observer replaces this list wholesale and then calls notifyDataSetChanged.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureViewHolder featureHolder = (FeatureViewHolder) holder;
        Intrinsics.checkNotNullParameter(featureHolder, "holder");

        // Reads through the holder's adapter, which is this adapter for holders created here.
        FeatureAdapter owner = featureHolder.adapter;
        Object item = owner.items.get(position);
        ToolItemBinding itemBinding = featureHolder.binding;
        itemBinding.setVariable(1, item);
        itemBinding.setVariable(2, owner.listener);

        itemBinding.titleView.setSelected(true);
        try {
            // If the binding is already flagged dirty, its pending bindings are flushed at once
            // and the method returns.
            if (itemBinding.dirty) {
                itemBinding.executePendingBindings();
                return;
            }
            // Otherwise, pending changes trigger a full invalidate while dirty is briefly true,
            // and the flag is then cleared; exceptions from either path are only printed.
            if (itemBinding.hasPendingBindings()) {
                itemBinding.dirty = true;
                itemBinding.invalidateAll();
                itemBinding.dirty = false;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (inflater == null) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(...)");
            this.inflater = from;
        }
        LayoutInflater layoutInflater = this.inflater;
        if (layoutInflater != null) {
            View inflate = layoutInflater.inflate(R.layout.item_feature, viewGroup, false);
            ToolItemBinding itemBinding = (ToolItemBinding) BindingUtil.mapper.getDataBinder(inflate, R.layout.item_feature);
            Intrinsics.checkNotNull(itemBinding);
            return new FeatureViewHolder(this, itemBinding);
        }
        // Not reached in practice, because the inflater was assigned and null-checked just above;
        // the throw completes the method's return paths.
        Intrinsics.throwUninitializedPropertyAccessException("inflater");
        throw null;
    }
}
