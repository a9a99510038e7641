package com.lorvodex.top.widget

/**
 * A view told when a nested horizontal list inside it is attached, so it can leave that list its
 * sideways gestures.
 */
interface ITargetHorizontalView {
    fun onHorizontalViewAttached(view: NestedHorizontalRecyclerView)
}
