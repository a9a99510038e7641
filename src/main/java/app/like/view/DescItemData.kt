package app.like.view

/**
 * A hint row between a list's rows, showing [desc].
 */
data class DescItemData(val desc: String)
