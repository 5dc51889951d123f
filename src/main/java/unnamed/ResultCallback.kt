/*
 * Two outcomes, each carrying an untyped value: a result or an error.
 */
package unnamed

/** Receives the outcome of an operation. */
interface ResultCallback {
    fun onSuccess(result: Any?)
    fun onFailure(error: Any?)
}
