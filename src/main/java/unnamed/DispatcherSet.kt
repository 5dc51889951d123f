package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherSet {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}
