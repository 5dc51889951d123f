/*
 * Single-method callback told when initialisation has finished; as a fun interface, it can be
 * given as a Kotlin lambda.
 */
package unnamed

fun interface InitCallback {
    fun onInitialized()
}
