/*
 * Narrows the payload holder to DialogData, keeping both values nullable.
 */
package app.bridge.message

class DialogCallback(data: DialogData?, callback: String?) :
    CallbackPayload<DialogData>(data = data, callback = callback) {

}
