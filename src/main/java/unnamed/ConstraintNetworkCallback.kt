package unnamed

import android.net.ConnectivityManager

/** The network callback a network constraint registers while it is tracked. */
class ConstraintNetworkCallback : ConnectivityManager.NetworkCallback()
