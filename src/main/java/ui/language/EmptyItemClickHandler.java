package ui.language;

import core.Unit;
import functions.Function1;
import intrinsics.Intrinsics;
import lambdas.Lambda;

/**
 * Shared no-op handler. It still rejects a null item.
 */
public final class EmptyItemClickHandler extends Lambda implements Function1 {
    public static final EmptyItemClickHandler INSTANCE = new EmptyItemClickHandler(1);

    public EmptyItemClickHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        LanguageItemUiState languageItemUiState = (LanguageItemUiState) obj;
        // Throws on null even though the item is otherwise ignored.
        Intrinsics.checkNotNullParameter(languageItemUiState, "it");
        return Unit.INSTANCE;
    }
}
