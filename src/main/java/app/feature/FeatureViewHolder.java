/*
 * Row holder that keeps the item binding and its owning adapter, whose list and listener
 * onBindViewHolder reads; the binding root becomes the row view.
 */
package app.feature;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToolItemBinding;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {

    public final FeatureAdapter adapter;
    public final ToolItemBinding binding;

    public FeatureViewHolder(FeatureAdapter adapter, ToolItemBinding itemBinding) {
        super(itemBinding.root);
        this.adapter = adapter;
        this.binding = itemBinding;
    }
}
