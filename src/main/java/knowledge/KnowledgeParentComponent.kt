package knowledge

/**
 * The index screen's component as the knowledge tab's page sees it.
 */
interface KnowledgeParentComponent
