package service.api.module.contract.profile

import lib.component.core.api.contract.ComponentFactory

/**
 * The message page's factory as the startup registers it in the ServiceLocator; the message
 * module builds its page through it.
 */
interface ProfileProvider : ComponentFactory
