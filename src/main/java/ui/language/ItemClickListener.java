/*
 * Forwards a row click to the adapter's `onItemClick` callback, passing the item that was captured
 * when the row was bound.
 */
package ui.language;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageItemUiState item;

    public ItemClickListener(LanguageAdapter languageAdapter, LanguageItemUiState languageItemUiState) {
        this.adapter = languageAdapter;
        this.item = languageItemUiState;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter languageAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
        LanguageItemUiState languageItemUiState = this.item;
        Intrinsics.checkNotNullParameter(languageItemUiState, "$item");

        // Uses the item stored at construction, so a rebind must create a new listener for clicks
        // to report the new item. If `onItemClick` is null, this call throws.
        languageAdapter.onItemClick.invoke(languageItemUiState);
    }
}
