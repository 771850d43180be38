/*
 * Shows languages in a `RecyclerView` through a diffing `ListAdapter`. Each row shows a name, an
 * icon and a selected indicator, and reports clicks through `onItemClick` via `ItemClickListener`.
 * A partial bind carrying the "PAYLOAD_SELECTED" payload refreshes only the indicator; every other
 * bind goes through the full path.
 */
package ui.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemLanguageBinding;
import databind.BindingUtil;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LanguageAdapter extends ListAdapter {
    /**
     * A single static diff callback is shared by every adapter instance.
     */
    public static final LanguageDiffCallback diffCallback = new LanguageDiffCallback();
    /**
     * Must be set before any row is clicked, because `ItemClickListener` invokes it without a null
     * check. `LanguageAdapterFactory` sets it to a handler that does nothing.
     */
    public Function1 onItemClick;

    public LanguageAdapter() {
        super(diffCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflates `item_language` against the parent; the result is cast to `ItemLanguageBinding`
        // for the holder.
        Object inflated = BindingUtil.inflate(inflater, R.layout.item_language, viewGroup);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        return new LanguageViewHolder(this, (ItemLanguageBinding) inflated);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        LanguageItemUiState languageItemUiState = (LanguageItemUiState) item;
        ItemLanguageBinding itemLanguageBinding = languageViewHolder.binding;
        // The name comes from a string resource and the icon from a drawable resource, both
        // provided by the item's `Language`.
        itemLanguageBinding.languageName.setText(itemLanguageBinding.root.getContext().getString(languageItemUiState.language.getLanguageNameStrId()));
        itemLanguageBinding.languageIcon.setImageResource(languageItemUiState.language.getLanguageIconDrawId());
        itemLanguageBinding.selectedIndicator.setSelected(languageItemUiState.isSelected);
        // A new listener is made on each bind so that it captures the item now at this position,
        // not one bound earlier.
        ItemClickListener listener = new ItemClickListener(languageViewHolder.adapter, languageItemUiState);
        itemLanguageBinding.root.setOnClickListener(listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (list.contains("PAYLOAD_SELECTED")) {
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            languageViewHolder.binding.selectedIndicator.setSelected(((LanguageItemUiState) item).isSelected);
        } else {
            super.onBindViewHolder(viewHolder, position, list);
        }
    }
}
