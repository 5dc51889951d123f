/*
 * Elements live in content[0, size), and removeAt and clear null out the slots they free.
 */
package unnamed

/** A growable array of objects whose [content] and [size] callers read directly. */
class ObjectVector<T> {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size = 0

    /** The element at [index], or null past the end. */
    @Suppress("UNCHECKED_CAST")
    fun elementAt(index: Int): T? = if (index < size) content[index] as T else null

    @Suppress("UNCHECKED_CAST")
    fun removeAt(index: Int): T {
        val element = content[index] as T
        // Example: with size 4, removing index 1 copies indices 2 and 3 down to 1 and 2, then
        // nulls slot 3 and sets size to 3.
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return element
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
