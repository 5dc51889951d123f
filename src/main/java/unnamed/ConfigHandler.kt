/*
 * Reads the background executor from its startup config on each call.
 */
package unnamed

import java.util.concurrent.Executor

/** Hands a [StartupConfig] across the boundary. */
class ConfigHandler(private val config: StartupConfig, tag: Byte) {
    fun getBackgroundExecutor(): Executor = config.backgroundExecutor
}
