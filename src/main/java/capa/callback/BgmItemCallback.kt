/*
 * Callbacks a music item raises on click, apply, cancel and reset; arguments may be null.
 */
package capa.callback

import app.bgm.MusicBean

interface BgmItemCallback {

    fun onItemClick(data: MusicBean?)

    fun onApply(bgmItemBean: MusicBean?, localFile: String?, pageName: String?)

    fun onCancel()

    fun onReset()

}
