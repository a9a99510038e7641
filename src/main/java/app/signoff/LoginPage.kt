package app.signoff

/**
 * The pages of the sign-off flow, in order: the phone number, its SMS code, the account's status
 * and the confirmation.
 */
enum class LoginPage {
    PHONE, SMS, INFO, CONFIRM
}
