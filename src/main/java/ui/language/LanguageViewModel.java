/*
 * Holds the language list as a `StateFlow` of `LanguageUiState`. It starts with every default
 * language unselected. `selectLanguage` publishes a new list in which only entries whose language
 * code matches the chosen item are selected. `getSelectedItem` reads the current value to find the
 * first selected entry.
 */
package ui.language;

import androidx.lifecycle.ViewModel;

import com.elrino.common.model.Language;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LanguageViewModel extends ViewModel {
    public final MutableStateFlow<LanguageUiState> mutableUiState;

    public final StateFlow<LanguageUiState> uiState;

    public LanguageViewModel() {
        // Every default language starts unselected, so `getSelectedItem` returns null until
        // `selectLanguage` runs.
        List builder = CollectionsKt.createListBuilder();
        Iterable defaultLanguages = Language.Companion.getListDefaultLanguage();
        // Sizes the list to the source collection when its size is known, and to 10 when it is
        // not.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(defaultLanguages, 10));
        Iterator it = defaultLanguages.iterator();
        while (it.hasNext()) {
            items.add(new LanguageItemUiState((Language) it.next(), false));
        }
        builder.addAll(items);
        List languages = CollectionsKt.build(builder);
        this.mutableUiState = StateFlowKt.MutableStateFlow(new LanguageUiState(languages));
        // Observers get a read-only view, so `selectLanguage` is the only path that changes the
        // state.
        this.uiState = FlowKt.asStateFlow(this.mutableUiState);
    }

    /**
     * Rebuilds every entry instead of toggling just one, which clears any earlier selection.
     * Entries are matched by language code, not by object equality. If two entries share the code,
     * both end up selected.
     */
    public final void selectLanguage(LanguageItemUiState languageItemUiState) {
        MutableStateFlow<LanguageUiState> stateFlow;
        LanguageUiState current;
        ArrayList items;
        Intrinsics.checkNotNullParameter(languageItemUiState, "item");
        // Retry until the state is replaced without a concurrent change
        do {
            stateFlow = this.mutableUiState;
            current = stateFlow.getValue();
            Iterable iterable = current.listLanguage;
            items = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                LanguageItemUiState entry = (LanguageItemUiState) it.next();
                boolean selected = Intrinsics.areEqual(entry.language.getLanguageCode(), languageItemUiState.language.getLanguageCode());
                Language language = entry.language;
                Intrinsics.checkNotNullParameter(language, "language");
                items.add(new LanguageItemUiState(language, selected));
            }
        } while (!stateFlow.compareAndSet(current, new LanguageUiState(items)));
    }

    /**
     * Scans in list order and returns the first selected entry, or null when none is selected.
     */
    public final LanguageItemUiState getSelectedItem() {
        Iterable iterable = this.mutableUiState.getValue().listLanguage;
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
