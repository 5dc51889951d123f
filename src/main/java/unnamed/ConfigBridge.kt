/*
 * Boundary handler built around a ConfigHandler for the given startup config and tag.
 */
package unnamed

class ConfigBridge(config: StartupConfig, tag: Byte) : BoundaryHandler(ConfigHandler(config, tag))
