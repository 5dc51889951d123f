package unnamed

/** Owns the module [registry]. */
class ModuleHost(val registry: ModuleRegistry)
