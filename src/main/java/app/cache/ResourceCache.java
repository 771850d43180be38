package app.cache;

import q.l_2;

import u3.j_2;

public final class ResourceCache {

    public static final ResourceCache INSTANCE = new ResourceCache();

    public final l_2 cache = new l_2(20);

    /**
     * Null content returns null without touching the cache; other results are cast to j_2.
     */
    public final j_2 get(final String content) {
        if (content == null) {
            return null;
        }
        return (j_2) this.cache.get(content);
    }
}
