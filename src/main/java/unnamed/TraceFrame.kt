/*
 * One recorded frame: optional source text, data and group offset.
 */
package unnamed

data class TraceFrame(val sourceInfo: String?, val data: Any?, val groupOffset: Int?)
