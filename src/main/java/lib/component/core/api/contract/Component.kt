package lib.component.core.api.contract

/**
 * The component of the screen that a module's page is built under (the index screen's, or the
 * screen the module opens itself); the page asks nothing of it.
 */
interface Component
