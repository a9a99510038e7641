/*
 * Marker interface with no members; StoreBuilder keys its handlers by the classes that implement
 * it.
 */
package videoedit.store

interface StoreEvent
