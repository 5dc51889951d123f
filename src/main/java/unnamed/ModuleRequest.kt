package unnamed

/** A request for modules in a [scope]. */
class ModuleRequest(val scope: ModuleScope)
