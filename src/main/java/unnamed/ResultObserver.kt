/*
 * Declares two hooks that take a callback and an action, and an XML response parser for a URI.
 */
package unnamed

import android.net.Uri

interface ResultObserver {
    fun invokeCallback(v1: ResultCallback, v2: Action)
    fun invokeAction(v1: ResultCallback, v2: Action)
    fun parseXmlResponse(uri: Uri, input: SourceStream): Any
}
