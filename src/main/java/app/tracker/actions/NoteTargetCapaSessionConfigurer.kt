package app.tracker.actions

import spider.data.platform.tracker.SpiderTopModel

/**
 * Holds a capaSessionId and assigns it to a NoteTarget builder. Invoke forwards to configure, so
 * the instance can be passed as a lambda.
 */
class NoteTargetCapaSessionConfigurer(
    private val capaSessionId: String?,
) : (SpiderTopModel.NoteTarget.Builder) -> Unit {
    fun configure(builder: SpiderTopModel.NoteTarget.Builder) {
        builder.capaSessionId = capaSessionId
    }

    override fun invoke(builder: SpiderTopModel.NoteTarget.Builder) {
        configure(builder)
    }
}
