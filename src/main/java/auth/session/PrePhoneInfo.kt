package auth.session

/**
 * The device's number as the carrier shows it before login (masked, e.g. 138****0000).
 */
data class PrePhoneInfo(val phone: String, val carrier: Carrier)
