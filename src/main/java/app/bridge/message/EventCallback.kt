/*
 * Fixes the payload holder's type to EventData; both arguments may be null.
 */
package app.bridge.message

class EventCallback(data: EventData?, callback: String?) : CallbackPayload<EventData>(data, callback)
