/*
 * Publishes attach, view and detach events on a BehaviorSubject for AutoDispose scoping, and tells
 * registered listeners when the fragment is shown or hidden. Visibility merges resume/pause with
 * setUserVisibleHint: until a hint arrives the fragment counts as visible, so resume alone
 * notifies listeners. It also caches looked-up views until the view is destroyed and shows one
 * reusable loading dialog.
 */
package app.lifecycle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.lifecycle.FragmentLifecycleSource.FragmentLifecycleEvent
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource
import io.reactivex.subjects.BehaviorSubject
import skin.utils.ProviderUtils
import app.common.dialog.LoadingDialog

open class VisibleFragment : Fragment(), FragmentLifecycleSource {
    private var mIsViewCreated = false
    /**
     * False until setUserVisibleHint is first called and never reset; while false the fragment
     * counts as visible.
     */
    private var mIsUserVisibleHintValid = false
    // last value passed to setUserVisibleHint(boolean)
    private var mIsFragmentVisibleToUser = false
    private var mIsResume = false

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Starts empty, so peekLifecycle returns null before onAttach.
     */
    private val lifecycleSubject: BehaviorSubject<FragmentLifecycleEvent> = BehaviorSubject.create()

    /**
     * Also the monitor that every add, remove, clear and snapshot synchronizes on.
     */
    private val fragmentVisibleListeners: ArrayList<FragmentVisibleListener> = arrayListOf()
    /**
     * Built lazily from the activity on first show and reused afterwards.
     */
    private var mProgressDialog: LoadingDialog? = null

    // copy of the listeners so callbacks run outside the lock
    private fun snapshotListeners(): Array<FragmentVisibleListener>? {
        return synchronized(fragmentVisibleListeners) {
            // Null for an empty list, so callers skip notifying through the safe call.
            if (fragmentVisibleListeners.size > 0) {
                fragmentVisibleListeners.toTypedArray()
            } else {
                null
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycle().onNext(FragmentLifecycleEvent.ON_ATTACH)
    }

    override fun onDetach() {
        super.onDetach()
        lifecycle().onNext(FragmentLifecycleEvent.ON_DETACH)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle().onNext(FragmentLifecycleEvent.ON_VIEW_CREATED)
        // Set after the event is emitted, so ON_VIEW_CREATED subscribers still see isViewCreated()
        // as false.
        mIsViewCreated = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle().onNext(FragmentLifecycleEvent.ON_DESTROY_VIEW)
        mIsViewCreated = false
        // Clearing here keeps views from the destroyed hierarchy from being returned after the
        // view is recreated.
        clearViewCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        synchronized(fragmentVisibleListeners) {
            fragmentVisibleListeners.clear()
        }
    }

    override fun lifecycle(): BehaviorSubject<FragmentLifecycleEvent> = lifecycleSubject

    override fun peekLifecycle(): FragmentLifecycleEvent? = lifecycle().value

    override fun correspondingEvents(): CorrespondingEventsFunction<FragmentLifecycleEvent> = ProviderUtils.fragmentCorrespondingEvents()

    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Throws if the fragment is not attached to an activity.
        return activity!!.layoutInflater
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
        // Notifies only if the last hint was visible or none was ever set; after a false hint,
        // resume and pause stay silent.
        if (mIsFragmentVisibleToUser||!mIsUserVisibleHintValid){
            snapshotListeners()?.forEach {
                it.onVisibilityChanged(this, true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mIsResume = false
        // Any loading dialog is dismissed on every pause, before listeners are told.
        dismissProgressDialog()
        if (mIsFragmentVisibleToUser||!mIsUserVisibleHintValid){
            snapshotListeners()?.forEach {
                it.onVisibilityChanged(this, false)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsUserVisibleHintValid = true
        // Listeners hear every hint, even repeated ones, and the visible flag changes only after
        // them, so isVisibleToUser() inside a callback still gives the old value.
        if (isVisibleToUser) {
            snapshotListeners()?.forEach {
                it.onVisibilityChanged(this, true)
            }
            mIsFragmentVisibleToUser = true
        } else {
            snapshotListeners()?.forEach {
                it.onVisibilityChanged(this, false)
            }
            mIsFragmentVisibleToUser = false
        }
    }

    fun isVisibleToUser(): Boolean {
        // With no hint yet this is true; otherwise the last hint decides.
        return !mIsUserVisibleHintValid || mIsFragmentVisibleToUser
    }

    open fun isResumedAndVisible(): Boolean {
        return mIsResume && isVisibleToUser()
    }

    fun addFragmentVisibleListener(listener: FragmentVisibleListener) {
        synchronized(fragmentVisibleListeners) {
            fragmentVisibleListeners.add(listener)
        }
    }

    fun removeFragmentVisibleListener(listener: FragmentVisibleListener) {
        synchronized(fragmentVisibleListeners) {
            fragmentVisibleListeners.remove(listener)
        }
    }

    /**
     * A miss searches the current view and stores the result; with no view it returns null and
     * stores nothing.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val cached = viewCache!![id]
        if (cached != null) {
            return cached
        }
        val v = view ?: return null
        val found = v.findViewById<View>(id)
        viewCache!![id] = found
        return found
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    fun isViewCreated(): Boolean {
        return mIsViewCreated
    }

    fun setViewCreated(value: Boolean) {
        mIsViewCreated = value
    }

    open fun showProgressDialog() {
        if (activity == null || activity!!.isFinishing) return
        // Shows only with the view created and the fragment visible, added, not being removed and
        // not detached.
        if (mIsViewCreated && isVisibleToUser()) {
            if (isAdded && !isRemoving && !isDetached) {
                if (mProgressDialog == null) mProgressDialog = LoadingDialog.create(activity)
                mProgressDialog!!.show()
            }
        }
    }

    open fun dismissProgressDialog() {
        // Does nothing once the activity is null or finishing, and an IllegalArgumentException
        // from dismiss is swallowed.
        if (activity == null || activity!!.isFinishing) return
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            try {
                mProgressDialog!!.dismiss()
            } catch (ignore: IllegalArgumentException) {
            }
        }
    }
}
