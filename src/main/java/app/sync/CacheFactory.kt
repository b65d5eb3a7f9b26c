/*
 * Declares factories for concurrent caches, memoized functions and lazily computed values.
 * LazyValue and LazyFunction results can be read as delegated properties through the getValue
 * operators. ComputeCache exposes compute-with-filler lookups.
 */
package app.sync

interface CacheFactory {

    fun <K, V> createMap(): CacheMap<K, V>

    fun <K, V> createCache(): ComputeCache<K, V>

    fun <T> createLazyValue(initializer: () -> T, defaultValue: T): LazyValue<T>

    fun <K, V> createMemoizedFunction(function: (K) -> V): Predicate<K, V>

    fun <T> invokeLazy(initializer: () -> T): T

    fun <T> createLazyFunction(initializer: () -> T): LazyFunction<T>

    fun <K, V> createCachedFunction(function: (K) -> V): UnaryFunction<K, V>

    fun <T> createLazyWithFallback(initializer: () -> T): LazyValue<T>

    fun <T> createLazyWithCallbacks(initializer: () -> T, initFallback: (Boolean) -> T, initCreted: (T) -> Unit): LazyValue<T>
}
