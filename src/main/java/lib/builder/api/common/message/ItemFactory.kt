package lib.builder.api.common.message

import lib.component.core.api.contract.Component

/**
 * The component that a screen of the message module's own gives the message page it hosts.
 */
interface ItemFactory : Component
