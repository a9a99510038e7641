package app.share.account

/**
 * The account a social platform authorized: its ids for the app's server.
 */
data class ShareAccount(val unionId: String, val openId: String)
