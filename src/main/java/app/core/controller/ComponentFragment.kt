/*
 * Builds a fragment's view from a component object handed over through a shared static map, and
 * exposes the fragment's lifecycle, hidden state and activity results as RxJava streams for
 * AutoDispose scoping. withComponent stores the component in the map and writes its key into the
 * arguments. onCreateView claims the component and builds and attaches a linker.
 * onSaveInstanceState puts the component back into the map, and onDestroy drops it when the
 * fragment leaves for good. Each lifecycle callback pushes its event into a BehaviorSubject, and
 * LifecycleEventMapper pairs each event with the one that ends its scope.
 */
package app.core.controller

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import app.core.controller.bean.OnActivityResultBean
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class ComponentFragment<C : Any> : Fragment(), LifecycleScopeProvider<Lifecycle.Event> {

    companion object {
        // Components handed over through withComponent, keyed by their hash code.
        private val componentMap: MutableMap<Int, Any> = LinkedHashMap()
        /**
         * Arguments key whose value is the component's hash code, which is also its key in
         * componentMap.
         */
        private const val COMPONENT_KEY = "component"
    }

    /**
     * Component claimed by the last view creation, kept so onSaveInstanceState can put it back
     * into the map.
     */
    private var savedComponent: C? = null

    // Creates the set holding the subjects of the active activity-result observers.
    private object ActivityResultSetFactory : () -> HashSet<PublishSubject<OnActivityResultBean>> {
        override fun invoke(): HashSet<PublishSubject<OnActivityResultBean>> = HashSet()
    }

    /**
     * Built without locking on first use by getActivityResults or onActivityResult.
     */
    private val onActivityResultPublishSubjectSet: HashSet<PublishSubject<OnActivityResultBean>> by lazy(LazyThreadSafetyMode.NONE, ActivityResultSetFactory)

    /**
     * Replays the latest hidden flag to new subscribers and stays empty until onHiddenChanged
     * first fires.
     */
    private val hiddenChanges: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Null until a component is claimed, and still set after onDestroyView detaches it.
     */
    var linker: ComponentView<*, *, *, *>? = null

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ON_RESUME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no parent container no linker is built, and any earlier linker's view, or null, is
        // returned.
        if (container != null) {
            // The entry is removed on read, so each handed-over component is claimed by one view
            // creation only; if nothing is stored under the key, the component this instance claimed
            // earlier is used again, and with none, no linker is made.
            savedComponent = (arguments?.getInt(COMPONENT_KEY)?.let(componentMap::remove) as? C) ?: savedComponent
            savedComponent?.let {
                val componentView = createLinker(container, it)
                // The saved state lets the linker restore what saveState wrote before recreation.
                componentView.attach(savedInstanceState)
                linker = componentView
            }
        }
        return linker?.view
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ON_START)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        hiddenChanges.onNext(hidden)
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<Lifecycle.Event> = LifecycleEventMapper

    abstract fun createLinker(parentViewGroup: ViewGroup, component: C): ComponentView<*, *, *, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(ON_CREATE)
    }

    /**
     * Returns an [Observable] that emits an [OnActivityResultBean] for every result delivered to
     * [onActivityResult] of this fragment while it is subscribed.
     */
    fun getActivityResults(): Observable<OnActivityResultBean> {
        // The subject joins the set at call time, and since a PublishSubject keeps nothing,
        // results delivered before subscription are lost.
        val activityResultSubject = PublishSubject.create<OnActivityResultBean>()
        onActivityResultPublishSubjectSet.add(activityResultSubject)
        // Disposing removes the subject from the set, and hide keeps callers from casting the
        // result back to a subject.
        return activityResultSubject.doOnDispose { onActivityResultPublishSubjectSet.remove(activityResultSubject) }.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (onActivityResultPublishSubjectSet.isNotEmpty()) {
            // Iterating over a copy lets a subscriber dispose during onNext, which removes from
            // the set, without changing the set mid-loop.
            onActivityResultPublishSubjectSet.toList().forEach { subject -> subject.onNext(OnActivityResultBean(requestCode, resultCode, data)) }
        }
    }

    override fun onPause() {
        super.onPause()
        lifecycleSubject.onNext(ON_PAUSE)
    }

    /**
     * Returns an [Observable] that emits the [Lifecycle.Event]s of this fragment.
     */
    override fun lifecycle(): Observable<Lifecycle.Event> = lifecycleSubject.hide()

    override fun onStop() {
        super.onStop()
        lifecycleSubject.onNext(ON_STOP)
    }

    /**
     * Because this is a BehaviorSubject, peekLifecycle and new subscribers see the latest event,
     * which is null before onCreate.
     */
    private val lifecycleSubject = BehaviorSubject.create<Lifecycle.Event>()

    /**
     * Returns an [Observable] that is used to determine if this [androidx.fragment.app.Fragment] is
     * "hidden" or not.
     */
    fun observeHiddenChanges(): Observable<Boolean> = hiddenChanges.hide()


    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the entry stays, so the recreated instance with the same
        // arguments can claim it.
        if (isRemoving || activity?.isFinishing == true) {
            arguments?.let { bundle -> componentMap.remove(bundle.getInt(COMPONENT_KEY)) }
        }
        lifecycleSubject.onNext(ON_DESTROY)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreateView removed the entry, so it is stored again under the same key; for example, a
        // component with hash 42 goes back to componentMap[42].
        arguments?.let { bundle -> savedComponent?.let { componentMap[bundle.getInt(COMPONENT_KEY)] = it } }
        linker?.saveState(outState)
    }


    fun withComponent(component: C): ComponentFragment<C> {
        if (arguments == null) {
            arguments = Bundle()
        }
        // For example, a component whose hashCode is 42 is stored as componentMap[42], with 42 put
        // into the arguments under COMPONENT_KEY.
        val identity = component.hashCode()
        arguments?.putInt(COMPONENT_KEY, identity)
        componentMap[identity] = component
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        linker?.detach()
    }

    override fun peekLifecycle(): Lifecycle.Event? {
        return lifecycleSubject.value
    }

    private object LifecycleEventMapper : CorrespondingEventsFunction<Lifecycle.Event> {
        /**
         * For example, a subscription made after ON_RESUME ends at ON_PAUSE, while ON_DESTROY and
         * ON_ANY throw because no later event ends them.
         */
        override fun apply(event: Lifecycle.Event): Lifecycle.Event = when (event) {
            ON_CREATE -> ON_DESTROY
            ON_START -> ON_STOP
            ON_RESUME -> ON_PAUSE
            ON_PAUSE -> ON_STOP
            ON_STOP -> ON_DESTROY
            else -> throw Throwable("Cannot bind outside lifecycle.")
        }
    }
}
