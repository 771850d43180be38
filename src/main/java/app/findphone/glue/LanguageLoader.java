package app.findphone.glue;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import ui.language.LanguageUiState;

/**
 * The collector of the language screen's `map { it.listLanguage }` step: each state goes on
 * downstream as its list.
 */
public final class LanguageLoader implements FlowCollector {
    public final FlowCollector downstream;

    public LanguageLoader(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return this.downstream.emit(((LanguageUiState) value).listLanguage, continuation);
    }
}
