package unnamed

import androidx.fragment.app.Fragment

/** Keeps a fragment together with the name it is known by. */
open class FragmentHelper(val fragment: Fragment, val name: String)
