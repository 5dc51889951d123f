/*
 * The constructor is private, so instances come only from malformed, which passes the message and
 * cause unchanged.
 */
package unnamed

import java.io.IOException

/** Input that could not be parsed. */
class ParseFailure private constructor(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun malformed(message: String?, cause: Throwable?) = ParseFailure(message, cause)
    }
}
