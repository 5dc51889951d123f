/*
 * Holds a possibly null Android Dialog in a field exposed directly to Java.
 */
package unnamed

import android.app.Dialog

class DialogOwner(@JvmField val dialog: Dialog?)
