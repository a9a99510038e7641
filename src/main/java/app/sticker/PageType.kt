package app.sticker

/**
 * A kind of tag page the tag library lists as a tab (place, brand, user, goods, book, movie...):
 * [type] is the key the server's page endpoints take, [name] the tab's text, [icon] its picture.
 */
data class PageType(
    val type: String = "",
    val name: String = "",
    val icon: Icon = Icon(),
    var isVisible: Boolean = true
) {
    data class Icon(val url: String = "")

    fun type(): String = type

    fun title(): String = name
}
