/*
 * Holds preference values keyed by PreferenceKey in a map and lets callers change them while the
 * shared frozen flag is clear. Reads go straight to the map. Writes pass through set, which checks
 * the flag first, removes a key when given null and stores sets in read-only form. Equality, hash
 * and text form all come from the map alone, so the flag never affects them.
 */
package app.datastore.prefs;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

public final class MutablePreferences extends PreferencesReader {
    public final Map<PreferenceKey, Object> preferences;

    /**
     * An AtomicBoolean, so a freeze made on one thread is seen by a writer on another.
     */
    public final AtomicBoolean frozen;

    public MutablePreferences(Map<PreferenceKey, Object> map, boolean frozen) {
        this.preferences = map;
        this.frozen = new AtomicBoolean(frozen);
    }

    @Override
    public final Object get(PreferenceKey preferenceKey) {
        return this.preferences.get(preferenceKey);
    }

    public final void checkNotFrozen() {
        if (this.frozen.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    /**
     * Passing null is how a key is deleted, so the map never holds a null value.
     */
    public final void set(PreferenceKey preferenceKey, Object value) {
        checkNotFrozen();
        if (value == null) {
            checkNotFrozen();
            this.preferences.remove(preferenceKey);
            return;
        }
        // Sets are stored as unmodifiable copies
        if (value instanceof Set) {
            value = Collections.unmodifiableSet(CollectionsKt.toSet((Iterable) value));
        }
        this.preferences.put(preferenceKey, value);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof MutablePreferences) {
            equal = Objects.equals(this.preferences, ((MutablePreferences) obj).preferences);
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.preferences.hashCode();
    }

    @Override
    public final String toString() {
        // With limit -1 every entry is printed, and an empty map gives "{\n\n}".
        return CollectionsKt.joinToString(this.preferences.entrySet(), ",\n", "{\n", "\n}", -1, "...", EntryFormatter.INSTANCE);
    }

    public MutablePreferences(boolean frozen) {
        this(new LinkedHashMap(), frozen);
    }
}
