package capa.onekey.generate

import com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.data.StyleModel

/**
 * A video made by one-key generation, and the style applied to it once its resources are ready.
 */
class OneKeyGenerateInfo {
    private var style: StyleModel? = null

    fun applyStyle(model: StyleModel?) {
        style = model
    }

    fun styleModel(): StyleModel? = style
}
