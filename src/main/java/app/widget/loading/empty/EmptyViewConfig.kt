package app.widget.loading.empty

/**
 * What an empty or end-of-list row shows: a message and an image.
 */
class EmptyViewConfig(private val desc: String, private val imageRes: Int) {

    fun getDesc(): String = desc

    fun getImageRes(): Int = imageRes
}
