/*
 * Data class naming a field; equality and hashing follow the name.
 */
package unnamed

data class FieldInfo(val name: String)
