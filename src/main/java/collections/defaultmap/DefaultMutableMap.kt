/*
 * Joins default-aware lookup with MutableMap and narrows the exposed backing map to a mutable one.
 */
package collections.defaultmap

interface DefaultMutableMap<K, V> : DefaultReadMap<K, V>, MutableMap<K, V> {
    override val map: MutableMap<K, V>
}
