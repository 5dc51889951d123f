/*
 * entries lists the names in the order they were passed.
 */
package unnamed

/** The entry names a module provides. */
class ModuleSpec(private vararg val names: String) {
    fun entries(): List<String> = names.toList()
}
