/*
 * Creates a `LanguageAdapter` whose click callback starts as the handler that does nothing.
 */
package ui.language;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguageAdapterFactory extends Lambda implements Function0 {
    public static final LanguageAdapterFactory INSTANCE = new LanguageAdapterFactory(0);

    public LanguageAdapterFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        LanguageAdapter adapter = new LanguageAdapter();
        // Setting a callback here means a click never meets a null `onItemClick`, even before a
        // real handler is attached.
        adapter.onItemClick = EmptyItemClickHandler.INSTANCE;
        return adapter;
    }
}
