package app.capa.videoedit

/**
 * The name the cover and edit state screens give the video editor.
 */
typealias VideoEditProxy = EditProxy
