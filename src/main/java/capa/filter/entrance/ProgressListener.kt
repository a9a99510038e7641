/*
 * Outcome callbacks for a progress fragment, and each one does nothing by default.
 */
package capa.filter.entrance

interface ProgressListener {
    fun onSuccess(result: Any? = null) {}
    fun onCancel() {}
    fun onFailure() {}
}
