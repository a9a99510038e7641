package com.lorvodex.capa.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorvodex.capa.lib.R

/**
 * The "network error" panel of the creation pages: a line saying the request failed and a retry
 * button (retryBtn) that the page wires to its own retry.
 */
class NetErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    init {
        LayoutInflater.from(context).inflate(R.layout.capa_view_net_error, this, true)
    }

    fun setOnRetryListener(retry: () -> Unit) {
        findViewById<android.view.View>(R.id.retryBtn).setOnClickListener { retry() }
    }

    interface OnRetryListener {
        fun onRetry()
    }

    fun setOnRetryListener(listener: OnRetryListener) = setOnRetryListener { listener.onRetry() }
}
