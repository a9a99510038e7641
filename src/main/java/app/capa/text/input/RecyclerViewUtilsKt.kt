package app.capa.text.input

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.postUpdate(action: () -> Unit) {
    post { this.update(action) }
}

/**
 * The action waits until the view is attached and not computing a layout, checking again on each later
 * frame post.
 */
fun RecyclerView.update(action: () -> Unit) =
    updateWhen({ isAttachedToWindow && !isComputingLayout }, action)

fun RecyclerView.updateWhen(condition: () -> Boolean, action: () -> Unit) {
    try {
        if (condition()) {
            action()
        } else {
            post {
                updateWhen(condition, action)
            }
        }
    } catch (e: Exception) {
    }
}
