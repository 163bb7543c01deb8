/*
 * Read-only map contract that adds a default-aware lookup and exposes the backing map.
 */
package collections.defaultmap

interface DefaultReadMap<K, V> : Map<K, V> {
    fun getWithDefault(key: K): V?
    val map: Map<K, V>
}
