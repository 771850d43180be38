/*
 * Names a preference; two keys are equal exactly when their names match, which lets it serve as a
 * map key in MutablePreferences.
 */
package app.datastore.prefs;

import java.util.Objects;

public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PreferenceKey)) {
            return false;
        }
        return Objects.equals(this.name, ((PreferenceKey) obj).name);
    }

    @Override
    public final int hashCode() {
        // The name must be non-null here, since hashCode is called on it directly.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
