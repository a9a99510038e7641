package notedetail.feed2

/** What changed in a reloaded note: all of it, or only its like, collect or follow state. */
enum class UpdateScope {
    ALL, LIKE, COLLECT, FOLLOW
}
