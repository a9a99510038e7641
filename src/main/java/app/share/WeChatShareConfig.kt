package app.share

/**
 * The app's registration with WeChat.
 */
class WeChatShareConfig(override val appId: String) : ShareAppConfig
