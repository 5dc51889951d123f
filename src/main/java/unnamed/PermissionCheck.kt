package unnamed

import android.content.Context

object PermissionCheck {
    /** 0 (PERMISSION_GRANTED) when [context] holds [permission]. */
    fun check(context: Context, permission: String): Int = context.checkSelfPermission(permission)
}
