/*
 * isSame hands off to a recursive same() that walks objects key by key and arrays index by index,
 * and falls back to equals() for leaves.
 */
package jsonutil;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/** Compares JSON trees by content, whatever the order of their keys. */
public final class EventUtils {
    public static boolean isSame(JSONObject first, JSONObject second) {
        return same(first, second);
    }

    private static boolean same(Object first, Object second) {
        if (first instanceof JSONObject && second instanceof JSONObject) {
            JSONObject a = (JSONObject) first;
            JSONObject b = (JSONObject) second;
            // Equal sizes, together with every key of a being found in b, mean b has no extra
            // keys; {x:1} against {x:1,y:2} stops here.
            if (a.length() != b.length()) {
                return false;
            }
            for (Iterator<String> keys = a.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!b.has(key) || !same(a.opt(key), b.opt(key))) {
                    return false;
                }
            }
            return true;
        }
        if (first instanceof JSONArray && second instanceof JSONArray) {
            JSONArray a = (JSONArray) first;
            JSONArray b = (JSONArray) second;
            if (a.length() != b.length()) {
                return false;
            }
            for (int i = 0; i < a.length(); i++) {
                if (!same(a.opt(i), b.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Leaf values, and pairs whose kinds differ, such as an object against an array, are
        // compared here.
        return Objects.equals(first, second);
    }
}
