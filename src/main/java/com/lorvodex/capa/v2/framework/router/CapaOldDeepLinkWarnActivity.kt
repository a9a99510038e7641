/*
 * Shows the old deep-link warning layout and lets the user dismiss it.
 */
package com.lorvodex.capa.v2.framework.router

import android.os.Bundle
import android.widget.TextView
import app.capa.videotemplate.toolbar.CapaBaseActivity
import com.lorvodex.capa.lib.R

class CapaOldDeepLinkWarnActivity: CapaBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.capa_dialog_deeplink_warn)
        // The button only finishes this activity, returning to the screen beneath it.
        findViewById<TextView>(R.id.dialogBtn).setOnClickListener { finish() }
    }
}
