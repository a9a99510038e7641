package dislike.controller.inject

/**
 * Immutable value pairing any item with source and type strings.
 */
data class DislikeSourceData(val item : Any, val source : String, val type : String)
