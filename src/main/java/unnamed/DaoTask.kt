/*
 * Runs a ProgressRow insert through a WorkProgressDao when invoked; arguments of other types throw
 * ClassCastException.
 */
package unnamed

/** One DAO call as a block: kind 4 inserts [arg] (a ProgressRow) through [dao]. */
class DaoTask(private val dao: Any?, private val arg: Any?, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        (dao as WorkProgressDao).insert(arg as ProgressRow)
        return Unit
    }
}
