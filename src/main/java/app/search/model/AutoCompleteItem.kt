package app.search.model

/**
 * A suggestion while typing: a word to search, or (type "user_detail") a user to open.
 */
data class AutoCompleteItem(
    val type: String = "",
    val keyword: String = "",
    val user: AutoCompleteUser = AutoCompleteUser(),
    /** The input the suggestion was asked for. */
    var userInput: String = ""
)

/** The user of a "user_detail" suggestion. */
data class AutoCompleteUser(
    val id: String = "",
    val nickname: String = "",
    val image: String = "",
    val desc: String = ""
)

/** The server's suggestions for one input. */
data class AutoCompleteInfo(val items: ArrayList<AutoCompleteItem> = ArrayList())
