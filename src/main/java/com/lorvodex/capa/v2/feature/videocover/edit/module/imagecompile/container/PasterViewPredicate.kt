package com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container

import android.view.View
import app.capa.textedit.widget.MeldeBexView

/**
 * Matches views that are MeldeBexView instances.
 */
object PasterViewPredicate : (View) -> Boolean {
    override fun invoke(it: View) = it is MeldeBexView
}
