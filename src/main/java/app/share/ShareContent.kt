package app.share

import app.social.core.share.ShareWebContent

/**
 * One share handed to a platform: its type and, for a link, the web page it points at.
 */
class ShareContent(val type: ShareType) {
    var webContent: ShareWebContent? = null
}
