package app.base.social.share.wechat

/**
 * What a page shares to WeChat, and where to: [platform] is one of [SharePlatforms.Platform].
 */
abstract class ShareContent(@SharePlatforms.Platform val platform: Int)

/** Plain text. */
class TextShareContent(@SharePlatforms.Platform platform: Int) : ShareContent(platform) {
    var content: String = ""
}

/** A web page: its title, a line about it, its link and its image's address. */
class LinkShareContent(@SharePlatforms.Platform platform: Int) : ShareContent(platform) {
    var title: String = ""
    var content: String = ""
    var link: String = ""
    var image: String = ""
}

/** A sticker, given as Base64 data or by its address. */
class EmojiShareContent(@SharePlatforms.Platform platform: Int) : ShareContent(platform) {
    var base64Image: String = ""
    var image: String = ""
}

/** A picture, given as Base64 data or by its address. */
class ImageShareContent(@SharePlatforms.Platform platform: Int) : ShareContent(platform) {
    var base64Image: String = ""
    var image: String = ""
}

/** A WeChat mini program page, with the web page that stands for it where the program cannot open. */
class MiniProgram(@SharePlatforms.Platform platform: Int) : ShareContent(platform) {
    var title: String = ""
    var desc: String = ""
    var image: String = ""
    var webpageUrl: String = ""
    var path: String = ""
    var userName: String = ""
}
