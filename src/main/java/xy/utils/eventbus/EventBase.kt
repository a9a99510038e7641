/*
 * Declares an empty open base class with no members or behavior.
 */
package xy.utils.eventbus

open class EventBase {

}
