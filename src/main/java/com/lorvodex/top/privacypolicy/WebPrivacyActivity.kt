/*
 * Shows a web page in the layout's WebView, loading the address from the EXTRA_URL intent extra
 * and then setting up BaseActivity's title bar.
 */
package com.lorvodex.top.privacypolicy

import android.os.Bundle
import android.webkit.WebView
import com.lorvodex.top.R
import com.lorvodex.xhstheme.arch.BaseActivity

class WebPrivacyActivity : BaseActivity() {
    companion object{
       const val EXTRA_URL = "extra_url"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_webview)
        // 设置webview加载的网址
        initViews()
    }

    private fun initViews() {
        findViewById<WebView>(R.id.webview)?.apply {
            // JavaScript is enabled before loadUrl so the page's scripts run from the first load.
            settings.javaScriptEnabled = true
            loadUrl(intent.getStringExtra(EXTRA_URL))
        }
        setRightButtonIsVisible(true, R.drawable.back_center_ic)
        setTitle("友友视频")
    }

}
