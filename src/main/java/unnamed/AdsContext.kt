package unnamed

import android.app.Application
import android.content.ContextWrapper

/** The context ads run in, bound to the application. */
class AdsContext(app: Application) : ContextWrapper(app)
