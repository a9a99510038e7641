/*
 * Nests EntityImpl, a subclass of EventBase that adds no members of its own.
 */
package app.entities

import xy.utils.eventbus.EventBase

class EntityContainer {
  class EntityImpl : EventBase()
}
