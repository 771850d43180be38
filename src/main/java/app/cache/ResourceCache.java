package app.cache;

import androidx.collection.LruCache;

import render.Environment;

public final class ResourceCache {

    public static final ResourceCache INSTANCE = new ResourceCache();

    public final LruCache cache = new LruCache(20);

    /**
     * A null key returns null without touching the cache; other results are cast to Environment.
     */
    public final Environment get(final String cacheKey) {
        if (cacheKey == null) {
            return null;
        }
        return (Environment) this.cache.get(cacheKey);
    }
}
