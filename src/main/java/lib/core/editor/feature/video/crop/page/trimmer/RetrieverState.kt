package lib.core.editor.feature.video.crop.page.trimmer

import io.reactivex.disposables.Disposable

/**
 * The thumbnail load a retriever has running; a new load or [cancel] stops the one before.
 */
class RetrieverState {
    private var loading: Disposable? = null

    fun start(load: Disposable) {
        loading?.dispose()
        loading = load
    }

    fun cancel() {
        loading?.dispose()
        loading = null
    }
}
