/*
 * Identifies a scope by its string key and holds no other state.
 */
package unnamed

class ModuleScope(val key: String)
