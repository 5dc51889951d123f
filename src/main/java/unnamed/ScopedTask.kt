package unnamed

import kotlinx.coroutines.CoroutineScope

/** A task whose work runs in its own [scope]. */
class ScopedTask(val scope: CoroutineScope)
