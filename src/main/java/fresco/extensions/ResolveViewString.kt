package fresco.extensions

import androidx.annotation.StringRes
import app.core.controller.ViewWrapper

/**
 * The string [id] in the wrapped view's context (its locale and theme).
 */
fun ViewWrapper<*>.resolveViewString(@StringRes id: Int): String = view.context.getString(id)
