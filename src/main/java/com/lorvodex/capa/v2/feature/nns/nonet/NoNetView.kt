package com.lorvodex.capa.v2.feature.nns.nonet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lorvodex.capa.lib.R
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The no-network page (root of capa_layout_no_net): a message and a retry button.
 */
class NoNetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun retryClicks(): Observable<Unit> = findViewById<android.view.View>(R.id.retry).throttleClicks()
}
