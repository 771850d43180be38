package app.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeKey {

    public final List shapes;
    public final char character;
    public final double width;
    public final String style;
    public final String fontFamily;

    public CompositeKey(
            final ArrayList shapes,
            final char character,
            final double width,
            final String style,
            final String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    /**
     * Seeds with character * 31 and adds style's hash to the result; a null style throws
     * NullPointerException.
     */
    public static int computeHash(final char character, final String fontFamily, final String style) {
        int result = HashStep.apply(fontFamily, character * 31, 31);
        return style.hashCode() + result;
    }

    /** Equal when the fields that feed hashCode are equal, so a fresh key finds its entry. */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey other = (CompositeKey) obj;
        return this.character == other.character && Objects.equals(this.fontFamily, other.fontFamily)
                && Objects.equals(this.style, other.style);
    }

    @Override
    public final int hashCode() {
        // Only character, fontFamily and style feed the hash; shapes and width never
        // change it.
        return computeHash(this.character, this.fontFamily, this.style);
    }
}
