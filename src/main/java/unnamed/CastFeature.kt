/*
 * Feature keys that CastMetrics counts.
 */
package unnamed

enum class CastFeature {
    CAST_DEFAULT_MEDIA_ROUTER_DIALOG
}
