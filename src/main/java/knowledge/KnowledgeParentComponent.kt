package knowledge

import lib.component.core.api.contract.Component

/**
 * The index screen's component as the knowledge tab's page sees it.
 */
interface KnowledgeParentComponent : Component
