package app.recyclerview.inject

/**
 * What happened to a list item's view holder, as the adapter reports it to the item's controller.
 */
enum class LifecycleEvent {
    ATTACHED,
    DETACHED,
    VIEW_RECYCLED,
    FAILED_TO_RECYCLER_VIEW
}
