package app.entities2

/**
 * Whether content was taken down: status 0 is normal, any other status flags it, with [desc]
 * saying why.
 */
data class IllegalInfo(val status: Int = 0, val desc: String = "")
