package service.api.module.contract.knowledge

import lib.component.core.api.contract.ComponentFactory

/**
 * The knowledge page's factory as the startup registers it in the ServiceLocator.
 */
interface KnowledgeProvider : ComponentFactory
