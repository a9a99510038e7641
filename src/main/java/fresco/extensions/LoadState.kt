package fresco.extensions

/**
 * What a list scroll means for loading: near the end (PAGING), at the last item (END), near the
 * start while scrolling back (UP), or nothing to load (OTHERS).
 */
enum class LoadState {
    PAGING,
    END,
    UP,
    OTHERS
}
