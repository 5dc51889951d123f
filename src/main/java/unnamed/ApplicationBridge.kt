/*
 * A static slot that stays null until MyApplication.onCreate assigns it.
 */
package unnamed

import com.kakiradios.italie.MyApplication

/** Holds the running application, published by its onCreate. */
object ApplicationBridge {
    @JvmField
    var application: MyApplication? = null
}
