package app.social.core.share

/**
 * A web page share: its title and the page itself ([handler], a [ShareWebpage]).
 */
class ShareWebContent {
    var title: String? = null
    var handler: Any? = null
}
