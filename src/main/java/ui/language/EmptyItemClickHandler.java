/*
 * Click handler that accepts a language item and does nothing with it beyond a null check.
 */
package ui.language;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyItemClickHandler extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the handler keeps no state.
     */
    public static final EmptyItemClickHandler INSTANCE = new EmptyItemClickHandler(1);

    public EmptyItemClickHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        LanguageItemUiState languageItemUiState = (LanguageItemUiState) obj;
        // Throws when given null, even though the item is otherwise ignored.
        Intrinsics.checkNotNullParameter(languageItemUiState, "it");
        return Unit.INSTANCE;
    }
}
