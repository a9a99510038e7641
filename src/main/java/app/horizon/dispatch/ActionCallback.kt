/*
 * Callback that receives a function name and the DispatchAction to handle for it.
 */
package app.horizon.dispatch

interface ActionCallback {
    fun handle(functionName: String, horizonDispatchAction: DispatchAction)
}
