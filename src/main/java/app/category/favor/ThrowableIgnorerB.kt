/*
 * Takes a Throwable and does nothing with it; invoking only calls ignore.
 */
package app.category.favor

/**
 * 忽略异常接口实现
 */
object ThrowableIgnorerB: (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        ignore(t)
    }

    fun ignore(t: Throwable) {

    }
}
