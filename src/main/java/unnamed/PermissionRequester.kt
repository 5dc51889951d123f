package unnamed

import android.app.Activity

/** Asks [activity] for runtime permissions; the answer reaches its onRequestPermissionsResult with [requestCode]. */
class PermissionRequester(private val activity: Activity, private val requestCode: Int) {
    /** [options] stands for an activity-result launcher's launch options; the framework request takes none. */
    fun request(permission: String, options: Any?) = activity.requestPermissions(arrayOf(permission), requestCode)
}
