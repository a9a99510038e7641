package tags.library.pages.tabs

import app.util2.image.ImageResult

/**
 * Callback that accepts any image result, including null, and does nothing with it.
 */
class EmptyPagesConsumer : (ImageResult?) -> Unit {
    // Intentionally ignores the result.
    override fun invoke(result: ImageResult?) {}
}
