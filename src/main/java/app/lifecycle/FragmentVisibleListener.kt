/*
 * Callback that receives a fragment and whether it just became visible.
 */
package app.lifecycle

import androidx.fragment.app.Fragment

interface FragmentVisibleListener {
    fun onVisibilityChanged(fragment: Fragment, visible: Boolean)
}
