package app.share.switchmap

/**
 * A platform's share handler, made by [SocialHandlerFactory] from its class name.
 */
interface ShareHandler
