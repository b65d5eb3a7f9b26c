/*
 * Declares a keyed cache whose filler supplies values by key.
 */
package app.sync

interface ComputeCache<in K, V> {
    fun compute(key: K, filler: () -> V): V
}
