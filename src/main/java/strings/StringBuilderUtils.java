package strings;

/**
 * Shared endings of the toString methods: append the last field and the closing character, and
 * the names of the merge modes that MergePaths stores as numbers.
 */
public final class StringBuilderUtils {

    /** Merge modes by number; 0 stands for no mode. */
    private static final String[] MERGE_MODES =
            {"null", "MERGE", "ADD", "SUBTRACT", "INTERSECT", "EXCLUDE_INTERSECTIONS"};

    private StringBuilderUtils() {
    }

    public static String mergeModeName(int mode) {
        return mode > 0 && mode < MERGE_MODES.length ? MERGE_MODES[mode] : MERGE_MODES[0];
    }

    public static String appendBooleanAndClose(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendIntAndClose(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }
}
