/*
 * Inflates a view of type V: inflate2 takes a LayoutInflater from the parent's context and hands
 * both to the subclass's createView.
 */
package app.core.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ViewBuilder<
    V : View,
    L : Linker2<*, *, *>,
    D>(
    dependency: D
) : DependencyHolder<L, D>(
    dependency
) {



    fun inflate2(
        parentViewGroup: ViewGroup
    ): V {
        val inflater = LayoutInflater.from(
            parentViewGroup.context
        )
        return createView(inflater, parentViewGroup)
    }

    abstract fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): V
}
