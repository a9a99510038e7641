/*
 * Binds the generic payload holder to GroupData without adding any behavior.
 */
package app.bridge.message

class GroupCallback(data: GroupData?, callback: String?) :
    CallbackPayload<GroupData>(data = data, callback = callback)
