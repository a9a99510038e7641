/*
 * Shows a download fragment over the host's content view and relays its outcome to a
 * DownloadEntranceListener. Each ProgressListener callback forwards to the entrance listener, then
 * removes the same fragment through the manager that added it. Commits allow state loss, so they
 * go through even after the host's state is saved.
 */
package app.capa.launcher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.entities2.DownloadResource
import capa.filter.entrance.ProgressListener

object ResourceDownloadLauncher {

    private fun commitFragmentRemoval(fragmentManager:FragmentManager,fragment: ResourceDownloadFragment) {
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    fun showDownloadFragment(
        asContext: Any?,
        downloadResource: DownloadResource,
        entranceListener: DownloadEntranceListener
    ) {
        // For null, an unattached fragment, a finishing or destroyed activity, or any other type,
        // nothing is shown and the listener is never called.
        val fragmentManager = findFragmentManager(asContext)?:return

        val fragment = ResourceDownloadFragment.newInstance(downloadResource).apply {
            progressListener = object : ProgressListener{
                override fun onSuccessProgress(any: Any?) {
                    // A null or non-DownloadResource payload skips onSuccess but still removes the
                    // fragment.
                    val resource = any as? DownloadResource
                    if (resource != null) {
                        entranceListener.onSuccess(resource)
                    }
                    commitFragmentRemoval(fragmentManager, this@apply)
                }

                override fun onCancel() {
                    entranceListener.onCancel()
                    commitFragmentRemoval(fragmentManager, this@apply)
                }

                override fun onFailure() {
                    entranceListener.onFailure()
                    commitFragmentRemoval(fragmentManager, this@apply)
                }
            }
        }
        addFragment(fragmentManager,fragment)
    }

    private fun findFragmentManager(asContext: Any?): FragmentManager? {
        if (asContext is Fragment && asContext.isAdded) {
            return asContext.fragmentManager
        } else if (asContext is FragmentActivity && !asContext.isFinishing && !asContext.isDestroyed) {
            return asContext.supportFragmentManager
        }
        return null
    }

    private fun addFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // android.R.id.content is the activity's root content container, so the fragment overlays
        // the page.
        fragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .commitAllowingStateLoss()
    }
}
