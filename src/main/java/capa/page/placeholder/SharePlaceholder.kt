/*
 * Declares SharePlaceholder, an empty class with no members.
 */
package capa.page.placeholder

class SharePlaceholder
