package auth.session

/**
 * What the carrier's one-click login gives the server to log in: the carrier, its token and the
 * gateway authentication code.
 */
data class LoginInfo(val carrier: Carrier, val token: String, val gwAuth: String = "")
