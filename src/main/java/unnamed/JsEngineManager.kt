package unnamed

/** Owns the JS engines. */
open class JsEngineManager
