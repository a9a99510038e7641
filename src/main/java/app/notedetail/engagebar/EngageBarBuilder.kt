/*
 * Inflates the engage bar view and pairs it with a new controller and a component built from that
 * view and the caller's dependencies.
 */
package app.notedetail.engagebar

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.engagebar.EngageBarView

/**
 * Builds the note page's engage bar.
 */
class EngageBarBuilder(private val dependency: EngageBarContract.Dependencies) {

    fun createHolder(parentViewGroup: ViewGroup): CapaToast {
        // attachToRoot is false, so the caller adds the view; the cast fails unless the layout's
        // root is an EngageBarView.
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.notedetail_engage_bar_layout, parentViewGroup, false) as EngageBarView
        val component = EngageBarComponent.builder()
            .viewDependency(EngageBarContract.ViewDependency(view))
            .dependencies(dependency)
            .build()
        return CapaToast(view, EngageBarController(), component)
    }
}
