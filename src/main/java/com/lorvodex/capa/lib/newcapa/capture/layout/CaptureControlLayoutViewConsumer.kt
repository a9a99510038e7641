/*
 * Stateless singleton (View) -> Unit callback that ignores the view it receives.
 */
package com.lorvodex.capa.lib.newcapa.capture.layout

import android.view.View

object CaptureControlLayoutViewConsumer : (View) -> Unit {
    override operator fun invoke(it: View) {}
}
