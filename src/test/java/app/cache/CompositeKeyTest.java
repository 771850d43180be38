/*
 * Checks that CompositeKey's hash uses only character, family and style, and that
 * ResourceCache.get returns what its map holds.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;

import render.Environment;

public class CompositeKeyTest {

    @Test
    public void keyHashesAndMatchesOnCharacterFamilyAndStyle() {
        CompositeKey key = new CompositeKey(new ArrayList(), 'a', 12.5, "Bold", "Sans");
        // A worked example: the char times 31 plus the family hash, then times 31 plus the style
        // hash; the list and the size take no part.
        int expected = ('a' * 31 + "Sans".hashCode()) * 31 + "Bold".hashCode();
        assertEquals(expected, key.hashCode());
        // A null list and size 3.0 give the same hash.
        assertEquals(expected, new CompositeKey(null, 'a', 3.0, "Bold", "Sans").hashCode());

        HashSet keys = new HashSet();
        keys.add(key);
        assertTrue(keys.contains(new CompositeKey(new ArrayList(), 'a', 12.5, "Bold", "Sans")));
        assertFalse(keys.contains(new CompositeKey(new ArrayList(), 'b', 12.5, "Bold", "Sans")));
    }

    @Test
    public void cacheGivesWhatItHoldsAndNothingForNullKey() {
        Environment composition = new Environment();
        // The entry goes into the shared singleton's map directly, so get is tested without
        // loading anything.
        ResourceCache.INSTANCE.cache.put("intro.json", composition);
        assertSame(composition, ResourceCache.INSTANCE.get("intro.json"));
        assertNull(ResourceCache.INSTANCE.get("other.json"));
        // A null key gives null rather than a lookup.
        assertNull(ResourceCache.INSTANCE.get(null));
    }
}
