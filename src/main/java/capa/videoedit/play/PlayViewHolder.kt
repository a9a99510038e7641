/*
 * Wraps a PlayBtnView and exposes its playBtn child in two ways, as a throttled tap stream and as
 * the view itself, finding it by id on every call.
 */
package capa.videoedit.play

import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.play.PlayBtnView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class PlayViewHolder(view: PlayBtnView) : ViewWrapper<PlayBtnView>(view) {
	fun playClicks(): Observable<Unit> {
		return view.findViewById<PlayBtnView>(R.id.playBtn).throttleClicks()
	}

	fun getPlayBtnView(): PlayBtnView {
		// The generic type comes from the declared return type, PlayBtnView.
		return view.findViewById(R.id.playBtn)
	}
}
