package app.sticker.effect

/**
 * The creation entrance's tabs as its "tabType" launch extra names them.
 */
enum class TabBarType(val type: String) {
    TEMPLATE("template"),
    ALBUM("album")
}
