/*
 * Turns one preference map entry into an indented "name = value" line, and serves as the element
 * formatter when MutablePreferences builds its string form.
 */
package app.datastore.prefs;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EntryFormatter extends Lambda implements Function1 {
    public static final EntryFormatter INSTANCE = new EntryFormatter(1);

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        return "  " + ((PreferenceKey) entry.getKey()).name + " = " + entry.getValue();
    }

    public EntryFormatter(int i) {
        super(i);
    }
}
