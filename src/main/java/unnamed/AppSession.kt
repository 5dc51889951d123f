package unnamed

import com.kakiradios.italie.MyApplication

/** A session bound to the app. */
class AppSession(override val application: MyApplication, name: String, profile: String?) : AppHolder
