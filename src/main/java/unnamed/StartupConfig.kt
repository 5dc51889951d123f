package unnamed

import java.util.concurrent.Executor

/** Start-up settings for the WebView provider. */
class StartupConfig(@JvmField val backgroundExecutor: Executor)
