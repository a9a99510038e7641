package knowledge

import app.common.base.entities.guide.KnowledgeGuideType
import io.reactivex.subjects.BehaviorSubject
import lib.component.core.api.contract.Component

/**
 * The index screen's component as the knowledge tab's page sees it.
 */
interface KnowledgeParentComponent : Component {

    /** The knowledge guide the tab bar last showed (a recommended page's channel opens first). */
    fun knowledgeGuideSubject(): BehaviorSubject<Pair<KnowledgeGuideType, Any>>
}
