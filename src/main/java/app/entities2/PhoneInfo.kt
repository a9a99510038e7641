package app.entities2

/**
 * A phone number as the user enters it: country calling code, number, and whether it is complete.
 */
data class PhoneInfo(
    val countryCode: Int,
    val currentInputPhoneNumber: String,
    val isValid: Boolean
)
