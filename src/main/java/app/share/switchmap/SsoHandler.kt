package app.share.switchmap

/**
 * A platform's log-in handler, made by [SocialHandlerFactory] from its class name.
 */
interface SsoHandler
