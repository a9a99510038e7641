/*
 * Callback interface that hands a props status, as a CapaToast, to listeners.
 */
package renderkit.share

import renderkit.share.model.CapaToast

interface PropsStatusListener {
    fun onPropsStatus(propsStatusBean: CapaToast)
}
