package app.entities2

/**
 * A width and height in pixels.
 */
open class Size(var width: Int = 0, var height: Int = 0)
