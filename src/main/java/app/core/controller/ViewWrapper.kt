package app.core.controller

import android.view.View

/**
 * Base lifecycle component that holds one view of type V.
 */
abstract class ViewWrapper<V : View>(val view: V) : LifecycleComponent() {

    /** The same view, under the name some presenters read it by. */
    val weakView: V
        get() = view
}
