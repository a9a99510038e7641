/*
 * Receives pre-phone events: start, failure with error type and reason, and success.
 */
package auth.session

interface PrePhoneListener {
    fun onPrePhoneStarted(platform: Carrier)
    fun onPrePhoneFailed(platform: Carrier, type: PrePhoneErrorType, reason: String)
    fun onPrePhoneSuccess(prePhoneInfo: PrePhoneInfo)
}
