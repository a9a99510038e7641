/*
 * Adds or removes fragments through the support manager of a FragmentActivity receiver that is
 * neither finishing nor destroyed. Any other receiver gets no manager, and then both calls do
 * nothing.
 */
package app.capa.commons2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

fun Context.getFragmentManager(): FragmentManager? =
    when (this) {
        is Fragment -> if (this.isAdded) this.childFragmentManager else null
        is FragmentActivity -> if (!this.isFinishing && !isDestroyed) this.supportFragmentManager else null
        else -> null
    }

fun Context.hideFragment(fragment: Fragment) {
    val fm = getFragmentManager() ?: return
    fm.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
}

fun Context.showFragment(fragment: Fragment) {
    val fm = getFragmentManager()
    fm?.let {
        showFragmentIn(it, fragment)
    }
}

/**
 * Skips a fragment that is already added, so it is not added twice.
 */
private fun showFragmentIn(fragmentManager: FragmentManager, targetFragment: Fragment) {
    if (targetFragment.isAdded) return
    // Commits at once into the window's content view, so isAdded is already true when this
    // returns.
    fragmentManager.beginTransaction().add(android.R.id.content, targetFragment).commitNowAllowingStateLoss()
}
