package app.ui.callback2

import app.ui.model.CommentModel.CommentBean

/**
 * A callback for code that receives one CommentBean at a time.
 */
interface BeanHandler {

    fun handleBean(bean: CommentBean)

}
