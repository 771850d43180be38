/*
 * Immutable row state that pairs a `Language` with whether it is selected. Two instances are equal
 * when both the language and the flag match.
 */
package ui.language;

import com.elrino.common.model.Language;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderUtils;

public final class LanguageItemUiState {
    public final Language language;
    public final boolean isSelected;

    public LanguageItemUiState(Language language, boolean isSelected) {
        // Rejects a null language, which lets `hashCode` call `language.hashCode()` without a
        // check.
        Intrinsics.checkNotNullParameter(language, "language");
        this.language = language;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LanguageItemUiState)) {
            return false;
        }

        LanguageItemUiState languageItemUiState = (LanguageItemUiState) obj;
        if (!Intrinsics.areEqual(this.language, languageItemUiState.language)) {
            return false;
        }

        return this.isSelected == languageItemUiState.isSelected;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields that `equals` compares, so equal items hash alike.
        return Boolean.hashCode(this.isSelected) + (this.language.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendBooleanAndClose(new StringBuilder("LanguageItemUiState(language=").append(this.language).append(", isSelected="), this.isSelected, ')');
    }
}
