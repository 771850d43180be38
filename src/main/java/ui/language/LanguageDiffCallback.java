package ui.language;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The language list's DiffUtil callback: a row is the same row while its language code is; a
 * change of selection alone is sent as the "PAYLOAD_SELECTED" payload that LanguageAdapter binds.
 */
public final class LanguageDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((LanguageItemUiState) oldItem).language.getLanguageCode()
                .equals(((LanguageItemUiState) newItem).language.getLanguageCode());
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        return ((LanguageItemUiState) oldItem).language.equals(((LanguageItemUiState) newItem).language)
                ? "PAYLOAD_SELECTED" : null;
    }
}
