package xy.utils.ext

//<editor-fold defaultstate="collapsed" desc="Extension function">
/**
 * 通過此 Boolean 的訊息做一些操作，並回傳此 Boolean
 *
 * 來例子：
 *
 *     val param : Boolean = true
 *
 *     param.doIfFalse() { 處理 false 的訊息 }
 *
 *     param.doIfTrue() { 處理 true 的訊息 }
 */
fun Boolean.doIfFalse(action  : () -> Unit): Boolean {
    if (!this) {
        action()
    }
    // The receiver comes back unchanged whether or not the action ran, so doIfFalse and doIfTrue
    // can be chained on one value.
    return this
}

/**
 * 通過此 Boolean 的訊息做一些操作，並回傳此 Boolean
 *
 * 來例子：
 *
 *     val param : Boolean = true
 *
 *     param.doIfFalse() { 處理 false 的訊息 }
 *
 *     param.doIfTrue() { 處理 true 的訊息 }
 */
fun Boolean.doIfTrue(action  : () -> Unit): Boolean {
    if (this) {
        action()
    }
    return this
}
//</editor-fold>
