package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Writes both a capaSessionId and an albumSource onto a NoteTarget builder in one configure call.
 * Both values are fixed at construction.
 */
class NoteTargetSessionAlbumConfigurer(
    private val capaSessionId: String?,
    private val albumSource: String,
) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.capaSessionId = capaSessionId
        // Every call overwrites both fields, so whatever the builder held before for either one is
        // replaced.
        builder.albumSource = albumSource
    }

    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        configure(builder)
    }
}
