/*
 * Returns the published MyApplication, and throws IllegalStateException until its onCreate has
 * run.
 */
package unnamed

import com.kakiradios.italie.MyApplication

object AppLocator {
    fun app(): MyApplication = MyApplication.instance ?: throw IllegalStateException("MyGestionApp must be initialized.")
}
