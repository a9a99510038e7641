package app.util

/**
 * One beauty adjustment handed to the engine's beauty filter: its type and strength.
 */
data class BeautifyParam(val type: Int, val value: Float)
