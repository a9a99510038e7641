/*
 * Exposes the play button, found by id in the wrapped view, and its throttled clicks. Each
 * property read repeats the lookup, and reading clicks builds a new Observable.
 */
package capa.videoedit.playbtn

import app.core.controller.ViewWrapper
import xy.utils.ext.throttleClicks
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.playV2.PlayBtnViewV2
import io.reactivex.Observable

class PlayBtnPresenter(view: PlayBtnViewV2) : ViewWrapper<PlayBtnViewV2>(view) {

    val playBtn: PlayBtnViewV2 get() = view.findViewById<PlayBtnViewV2>(R.id.playBtn)

    val clicks: Observable<Unit> get() = view.findViewById<PlayBtnViewV2>(R.id.playBtn).throttleClicks()
}
