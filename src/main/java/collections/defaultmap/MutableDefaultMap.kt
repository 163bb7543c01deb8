/*
 * Wraps a caller-supplied mutable map and a default function. getWithDefault is the only member
 * that consults the function, and every Map and MutableMap member, including plain get, reads or
 * writes the wrapped map directly.
 */
package collections.defaultmap

class MutableDefaultMap<K, V>(
    override val map: MutableMap<K, V>,
    private val defaultValue: (k: K) -> V
) : DefaultMutableMap<K, V> {

    /**
     * The default is never stored: with map {a=1} and a function returning 0, getWithDefault(b)
     * gives 0, size stays 1, and each later call runs the function again.
     */
    override fun getWithDefault(key: K): V? {
        val value: V? = map[key]
        // Only absent keys fall back to the default; a stored null is returned as is
        if (value == null && !map.containsKey(key)) {
            return defaultValue(key)
        }
        return value
    }

    /**
     * Views come straight from the wrapped map, so edits made through them change that map.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = map.entries
    override val keys: MutableSet<K>
        get() = map.keys
    override val values: MutableCollection<V>
        get() = map.values
    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun containsKey(key: K): Boolean {
        return key in map
    }

    override fun containsValue(value: V): Boolean {
        return map.containsValue(value)
    }

    override fun get(key: K): V? = map[key]
    override fun put(key: K, value: V): V? = map.put(key, value)
    override fun remove(key: K): V? = map.remove(key)

    override fun putAll(from: Map<out K, V>) {
        map.putAll(from)
    }

    override fun clear() {
        map.clear()
    }

    /**
     * Equality, hash and text all come from the wrapped map, so the default function plays no part
     * in them.
     */
    override fun equals(other: Any?): Boolean = map.equals(other)

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()

}
