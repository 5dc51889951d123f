/*
 * Receives one ResultValue through setResult.
 */
package unnamed

interface ResultSink {
    fun setResult(result: ResultValue)
}
