package app.config5

/** What of a feed card changed, when not all of it: the author's follow state. */
enum class ItemPayloads {
    FOLLOW
}
