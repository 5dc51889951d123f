/*
 * A service that can only be started: onBind returns null, so clients cannot bind to it.
 */
package com.kakiradios.italie.gcm

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The app's push service, registered in the manifest; ScalarCallback case 28 reads its notification manager. */
class GcmIntentService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
