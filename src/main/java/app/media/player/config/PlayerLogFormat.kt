package app.media.player.config

/**
 * How a player's log lines show a value (a source's uri, a state): in brackets, "[null]" for none.
 */
fun formatTransition(value: Any?): String = "[$value]"
