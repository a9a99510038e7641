package app.modules.ui.ext

import com.lorvodex.capacore.widget.CapaTextWithIndicator

/** Takes the tab's selection (and so its indicator) off. */
fun CapaTextWithIndicator.reset() {
    isSelected = false
}
