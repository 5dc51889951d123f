/*
 * A single-method interface, so a lambda can act as an uploader.
 */
package unnamed

/** Accepts an upload, or refuses it with false. */
fun interface Uploader {
    fun submit(request: UploadRequest): Boolean
}
