package app.ui.callback2

import lib.core.widgets.input.emoji.adapter.EmojiAdapter.EmojiItem

/**
 * A callback for code that receives one emoji item at a time (the emoji panel's clicks).
 */
interface BeanHandler {

    fun handleBean(bean: EmojiItem)

}
