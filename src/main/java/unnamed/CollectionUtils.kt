package unnamed

object CollectionUtils {
    @JvmStatic
    fun <T> last(list: List<T>): T = list[list.size - 1]
}
