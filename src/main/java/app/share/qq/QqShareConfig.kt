package app.share.qq

import app.share.ShareAppConfig

/**
 * The app's registration with QQ: its app id, and the id of its QQ mini program.
 */
class QqShareConfig(override val appId: String, val programAppId: String) : ShareAppConfig
