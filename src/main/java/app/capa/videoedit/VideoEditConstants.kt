package app.capa.videoedit

/**
 * Constants for video editing operations
 */
internal const val EDIT_TAG = "VideoEditProxy"

/**
 * Alias only: EditCallback<Boolean> and (Boolean) -> Unit are the same type.
 */
typealias EditCallback<T> = (T) -> Unit
