/*
 * Exposes the page jump view's back and guide buttons as throttled click streams for
 * PageJumpController to subscribe to.
 */
package capa.cover.edit.pagejump.di

import android.widget.ImageButton
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.pagejump.PageJumpView
import xy.utils.ext.throttleClicks

class PageJumpPresenter(rootView: PageJumpView) : ViewWrapper<PageJumpView>(rootView) {

    /**
     * Looks the button up by id on every call rather than caching it.
     */
    fun backClicks() = view.findViewById<ImageButton>(R.id.backBtn).throttleClicks()

    fun guideClicks() = view.findViewById<ImageButton>(R.id.guideBtn).throttleClicks()
}
