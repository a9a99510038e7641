package com.lorvodex.capa.top.feat.entrance

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * Root of the creation entrance (capa_entrance_layout): the template and album pages fill it, the
 * tab bar sits at its bottom and the template guide lies over all of them.
 */
class CapaEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /** Taps on the entrance: one closes the template guide while it shows. */
    fun entranceClicks(): Observable<Unit> = throttleClicks()
}
