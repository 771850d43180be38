package ui.language;

import androidx.lifecycle.j1_2;

import builders.ListBuilder;
import collections.CollectionUtils;

import com.elrino.common.model.Language;

import flows.MutableStateFlow;
import flows.ReadonlyStateFlow;
import flows.StateFlows;
import intrinsics.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class LanguageViewModel extends j1_2 {
    public final MutableStateFlow mutableUiState;

    public final ReadonlyStateFlow uiState;

    /**
     * Starts with every default language, all unselected.
     */
    public LanguageViewModel() {
        ListBuilder builder = new ListBuilder();
        Iterable defaultLanguages = (Iterable) Language.Companion.getListDefaultLanguage();
        // Presized to the source size, or 10 when that size is unknown.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(defaultLanguages, 10));
        Iterator it = defaultLanguages.iterator();
        while (it.hasNext()) {
            arrayList.add(new LanguageItemUiState((Language) it.next(), false));
        }
        builder.addAll(arrayList);
        ListBuilder languages = com.facebook.appevents.g_2.d(builder);
        this.mutableUiState = StateFlows.create(new LanguageUiState(languages));
        this.uiState = new ReadonlyStateFlow(this.mutableUiState);
    }

    /**
     * Marks every entry whose language code matches the item's as selected and clears all others.
     * With no match, nothing is selected.
     */
    public final void selectLanguage(LanguageItemUiState languageItemUiState) {
        MutableStateFlow stateFlow;
        Object current;
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(languageItemUiState, "item");
        // Retry until the state is replaced without a concurrent change
        do {
            // Each attempt rebuilds the list from the value just read. A concurrent change makes
            // the compareAndSet fail, and the loop then starts again from the new value.
            stateFlow = this.mutableUiState;
            current = stateFlow.getValue();
            LanguageUiState state = (LanguageUiState) current;
            Iterable iterable = state.listLanguage;
            arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                LanguageItemUiState entry = (LanguageItemUiState) it.next();
                // Matches by language code rather than by object, so an item from an older state
                // still selects the right entry.
                boolean selected = Intrinsics.areEqual(entry.language.getLanguageCode(), languageItemUiState.language.getLanguageCode());
                Language language = entry.language;
                Intrinsics.checkNotNullParameter(language, "language");
                arrayList.add(new LanguageItemUiState(language, selected));
            }
        } while (!stateFlow.compareAndSet(current, new LanguageUiState(arrayList)));
    }

    /**
     * Returns the first selected entry, or null when none is selected.
     */
    public final LanguageItemUiState getSelectedItem() {
        Iterable iterable = (Iterable) ((LanguageUiState) this.mutableUiState.getValue()).listLanguage;
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((LanguageItemUiState) next).isSelected) {
                return (LanguageItemUiState) next;
            }
        }
        return null;
    }
}
