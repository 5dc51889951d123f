/*
 * Holds one coroutine scope, exposed as a Java field.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TimestampOwner(@JvmField val scope: CoroutineScope)
