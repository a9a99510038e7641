package auth.session

/**
 * Why the carrier could not give the device's number.
 */
enum class PrePhoneErrorType {
    ERROR_PRE_PHONE_TYPE_SDK_INNER
}
