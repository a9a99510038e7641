/*
 * Single callback delivering a loaded, possibly null, list of BgmCategory entries.
 */
package capa.callback

import app.bgm.BgmCategory

interface BgmListCallback {
    fun onBgmListLoaded(bgmTypeBeanList: List<BgmCategory>?)
}
