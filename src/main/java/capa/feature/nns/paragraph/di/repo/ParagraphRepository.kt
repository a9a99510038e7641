package capa.feature.nns.paragraph.di.repo

import app.capa.api.CapaApi
import app.gateway.ApiManager
import feature.sameparagraph.model.SameParagraphNote
import io.reactivex.Observable

/**
 * Loads a sound and the notes that use it from the server.
 */
class ParagraphRepository {
    fun load(id: String): Observable<SameParagraphNote> =
        ApiManager.getService(CapaApi::class.java).getSoundRecommendBgmsById(id)
}
