package unnamed

/** Iterates over the elements of an array in order. */
class ArrayValueIterator(private val values: Array<Any?>) : Iterator<Any?> {
    private var index = 0

    override fun hasNext() = index < values.size

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return values[index++]
    }
}
