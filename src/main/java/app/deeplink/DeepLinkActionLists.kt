package app.deeplink

/**
 * A capa deep link's steps by phase: those that pick the page to open, those that ready the
 * editor, and those that ready the post.
 */
class DeepLinkActionLists {
    val jumpActions = ArrayList<ChainInterceptor>()
    val editActions = ArrayList<ChainInterceptor>()
    val postActions = ArrayList<ChainInterceptor>()
}
