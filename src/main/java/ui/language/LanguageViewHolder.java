/*
 * Holds the inflated row binding, together with the adapter that row clicks are reported to.
 */
package ui.language;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemLanguageBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter adapter;
    public final ItemLanguageBinding binding;

    public LanguageViewHolder(LanguageAdapter languageAdapter, ItemLanguageBinding itemLanguageBinding) {
        // The binding's root view becomes the holder's item view.
        super(itemLanguageBinding.root);
        this.adapter = languageAdapter;
        this.binding = itemLanguageBinding;
    }
}
