/*
 * Contract for applying a possibly null video background, resetting it, or refreshing it.
 */
package capa.editor.process

import com.lorvodex.capa.lib.bean.VideoBackgroundBean

interface BackgroundCallback {
    fun applyBackground(background: VideoBackgroundBean.Background?)
    fun reset()
    fun refresh()
}
