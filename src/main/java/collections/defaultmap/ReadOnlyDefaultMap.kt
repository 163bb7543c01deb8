/*
 * Read-only counterpart of MutableDefaultMap: a wrapped map plus a default function, where only
 * getWithDefault calls the function and every Map member delegates to the wrapped map.
 */
package collections.defaultmap

class ReadOnlyDefaultMap<K, V>(
    override val map: Map<K, V>,
    private val defaultValue: (k: K) -> V
) : DefaultReadMap<K, V> {

    /**
     * The computed default is returned but never stored, so size and containsKey still reflect
     * only the wrapped map.
     */
    override fun getWithDefault(key: K): V? {
        val value: V? = map[key]
        // Only absent keys fall back to the default; a stored null is returned as is
        if (value == null && !map.containsKey(key)) {
            return defaultValue(key)
        }
        return value
    }

    override val entries: Set<Map.Entry<K, V>>
        get() = map.entries
    override val keys: Set<K>
        get() = map.keys
    override val values: Collection<V>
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

    /**
     * Plain get gives null for an absent key; only getWithDefault applies the default.
     */
    override fun get(key: K): V? = map[key]

    override fun equals(other: Any?): Boolean = map.equals(other)

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()

}
