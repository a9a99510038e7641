/*
 * Contract for one link in a style chain: build a style or delegate.
 */
package app.style.preset

import app.capa.download.TextStyle

interface StyleRouter {
    fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle
}
