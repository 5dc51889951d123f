/*
 * Declares FragmentArgument, which passes its fragment and name unchanged to FragmentHelper.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentArgument(fragment: Fragment, name: String) : FragmentHelper(fragment, name)
