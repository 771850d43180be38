/*
 * Immutable screen state holding the full list of language rows. `copy` replaces the list, and
 * equality and hashing follow the list's own.
 */
package ui.language;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LanguageUiState {
    public final List<LanguageItemUiState> listLanguage;

    public LanguageUiState(List listLanguage) {
        Intrinsics.checkNotNullParameter(listLanguage, "listLanguage");
        this.listLanguage = listLanguage;
    }

    /**
     * Does not change this instance; it returns a new state around the given list, which must not
     * be null.
     */
    public final LanguageUiState copy(List listLanguage) {
        return new LanguageUiState(listLanguage);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LanguageUiState)) {
            return false;
        }

        LanguageUiState other = (LanguageUiState) obj;
        // Delegates to the list's `equals`, so two states with the same rows in the same order are
        // equal.
        if (!Intrinsics.areEqual(this.listLanguage, other.listLanguage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.listLanguage.hashCode();
    }

    @Override
    public final String toString() {
        return "LFOUiState(listLanguage=" + this.listLanguage + ')';
    }
}
