package app.message.interact

import app.entities2.NotificationItem

/**
 * Picks the index of the item binder that shows a notification of the given type.
 **/

val TypeCodeSelector: (Int, NotificationItem) -> Int = x@{ _, item ->
    when (item.type) {
        "liked/item" -> return@x 0
        "collect/item" -> return@x 0
        "comment/item" -> return@x 2
        "follow/you" -> return@x 3
        "mention/item" -> return@x 1
        "liked/comment" -> return@x 0
        "comment/comment" -> return@x 2
        "mention/comment" -> return@x 1
        else -> return@x 2
    }
}
