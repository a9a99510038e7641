/*
 * Narrows the payload holder to ModelData, keeping both values nullable.
 */
package app.bridge.message

class ModelCallback(data: ModelData?, callback: String?) : CallbackPayload<ModelData>(data, callback) {
}
