/*
 * Callback for scroll-scale events, typed by ScrollScaleDetector.Events.ScrollScaleEvent.
 */
package capa.edit.scroll

interface ScrollScaleListener {
    fun onScrollScale(scrollScaleEvent: ScrollScaleDetector.Events.ScrollScaleEvent)
}
