package app.datastore.prefs;

/** Read side of the preferences: the value stored under a key, or null. */
public abstract class PreferencesReader {
    public abstract Object get(PreferenceKey key);
}
