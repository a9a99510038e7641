/*
 * Pairs ObjectData with a callback; here the callback argument must be non-null.
 */
package app.bridge.message

class ObjectCallback(data: ObjectData?, callback: String) : CallbackPayload<ObjectData>(data, callback)
