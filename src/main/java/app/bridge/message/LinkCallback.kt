/*
 * Fixes the payload type to LinkData and adds no members.
 */
package app.bridge.message

class LinkCallback(data: LinkData?, callback: String?) : CallbackPayload<LinkData>(data, callback)
