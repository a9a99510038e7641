package app.capa.model

/** A size in pixels. */
data class Resolution(val width: Int, val height: Int)
