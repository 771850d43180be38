package ui.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.y1;

import ads.AdsManager;
import app.databinding.ItemLanguageBinding;
import bindingutil.BindingInflater;
import bindingutil.BindingMapper;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import functions.Function1;
import intrinsics.Intrinsics;

import java.util.List;

public final class LanguageAdapter extends m0_2 {
    public static final AdsManager diffCallback = new AdsManager();
    /**
     * Called with the clicked LanguageItemUiState.
     */
    public Function1 onItemClick;

    @Override
    public final y1 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int bindingId = ItemLanguageBinding.bindingId;
        DataBinderMapperImpl mapper = BindingMapper.mapper;
        // Every row inflates item_language.
        Object inflated = BindingInflater.inflate(inflater, R.layout.item_language, viewGroup);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        return new LanguageViewHolder(this, (ItemLanguageBinding) inflated);
    }

    /**
     * Full bind: name, icon, selection state and click listener.
     */
    @Override
    public final void onBindViewHolder(y1 viewHolder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        Object item = this.a.f.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        LanguageItemUiState languageItemUiState = (LanguageItemUiState) item;
        ItemLanguageBinding itemLanguageBinding = languageViewHolder.binding;
        String string = itemLanguageBinding.root.getContext().getString(languageItemUiState.language.getLanguageNameStrId());
        itemLanguageBinding.languageName.setText(string);
        int languageIconDrawId = languageItemUiState.language.getLanguageIconDrawId();
        itemLanguageBinding.languageIcon.setImageResource(languageIconDrawId);
        itemLanguageBinding.selectedIndicator.setSelected(languageItemUiState.isSelected);
        // A new listener on every bind captures this position's current item.
        ItemClickListener listener = new ItemClickListener(languageViewHolder.adapter, languageItemUiState);
        itemLanguageBinding.root.setOnClickListener(listener);
    }

    @Override
    public final void onBindViewHolder(y1 viewHolder, int position, List list) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // A selection-only payload updates just the indicator and leaves name, icon and listener
        // as they are.
        if (list.contains("PAYLOAD_SELECTED")) {
            Object item = this.a.f.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            languageViewHolder.binding.selectedIndicator.setSelected(((LanguageItemUiState) item).isSelected);
        } else {
            // Any other payload is passed to the superclass.
            super.onBindViewHolder(viewHolder, position, list);
        }
    }
}
