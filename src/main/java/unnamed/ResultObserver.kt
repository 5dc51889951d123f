package unnamed

import android.net.Uri

interface ResultObserver {
    fun invokeCallback(callback: ResultCallback, action: Action)
    fun invokeAction(callback: ResultCallback, action: Action)
    fun parseXmlResponse(uri: Uri, input: SourceStream): Any
}
