package app.sync

/**
 * The map-backed cache that CacheFactory.createMap returns.
 */
interface CacheMap<K, V>
