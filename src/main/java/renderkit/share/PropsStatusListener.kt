package renderkit.share

import app.media.capture.renderkit.model.PropsStatusBean

/**
 * Receives status updates for props.
 */
interface PropsStatusListener {
    fun onPropsStatus(propsStatusBean: PropsStatusBean)
}
