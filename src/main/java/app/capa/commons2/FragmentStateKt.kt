/*
 * True only while the fragment is added and not removing, and its activity is alive.
 */
package app.capa.commons2

import androidx.fragment.app.Fragment

fun Fragment.currentFragmentIsAlive(): Boolean =
        context != null && activity != null && !activity!!.isFinishing && !activity!!.isDestroyed && isAdded && !isRemoving
