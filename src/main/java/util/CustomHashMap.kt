package util

/**
 * Insertion-ordered map of album name to its images, with access by position for the gallery
 * lists (position 0 is the first album added).
 */
class CustomHashMap<K, V> : LinkedHashMap<K, V>() {

    /** The keys in insertion order. */
    val keyList: List<K>
        get() = ArrayList(keys)

    /** The key at index, or null when index is outside the map. */
    fun getKeyAt(index: Int): K? = keys.elementAtOrNull(index)

    /** The value at index, or null when index is outside the map. */
    fun getValueAt(index: Int): V? = values.elementAtOrNull(index)
}
