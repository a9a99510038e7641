/*
 * Inserts display spaces into a digit string according to country code: China is grouped 3-4-4,
 * the US 3-3-rest, and any other code is returned unchanged. When isDelete is set and operateIndex
 * sits on a space's position in the formatted text, that space is left out.
 */
package app.time

object PhoneFormatter {

    const val CHINA_PHONE_CODE = "86"
    const val AMERICA_PHONE_CODE = "1"


    private fun formatUsNumber(phoneNumber: String, operateIndex: Int, isDelete: Boolean): String {
        val stringBuilder = StringBuilder(phoneNumber)
        if (!isDelete) {
            // For "5551234567", the first insert gives "555 1234567" and the insert at 7 gives
            // "555 123 4567". A number of exactly 3 digits gets a trailing space.
            if (phoneNumber.length >= 3) {
                stringBuilder.insert(3, " ")
            }
            if (phoneNumber.length >= 6) {
                stringBuilder.insert(7, " ")
            }
        }

        if (isDelete) {
            if (phoneNumber.length >= 3 && operateIndex != 3) {
                stringBuilder.insert(3, " ")
            }
            // Excluding operateIndex 3 here also keeps index 7 within the builder: when the first
            // space was skipped, a six-digit string has length 6, so inserting at 7 would throw.
            if (phoneNumber.length >= 6 && operateIndex != 7 && operateIndex != 3) {
                stringBuilder.insert(7, " ")
            }
        }
        return stringBuilder.toString()
    }

    private fun formatChinaNumber(phoneNumber: String, operateIndex: Int, isDelete: Boolean): String {
        val stringBuilder = StringBuilder(phoneNumber)
        if (!isDelete) {
            if (phoneNumber.length >= 3) {
                stringBuilder.insert(3, " ")
            }
            if (phoneNumber.length >= 7) {
                // Index 8 is original position 7 shifted by the first space, so "13812345678"
                // becomes "138 1234 5678".
                stringBuilder.insert(8, " ")
            }
        }

        if (isDelete) {
            if (phoneNumber.length >= 3 && operateIndex != 3) {
                stringBuilder.insert(3, " ")
            }
            // When operateIndex is 3 the first space is skipped, and a seven-digit builder is too
            // short for an insert at 8.
            if (phoneNumber.length >= 7 && operateIndex != 8 && operateIndex != 3) {
                stringBuilder.insert(8, " ")
            }
        }
        return stringBuilder.toString()
    }


    fun formatPhoneNumber(
        countryPhoneCode: String,
        phoneNumber: String,
        operateIndex: Int = 0,
        isDelete: Boolean = false,
    ): String {
        return when (countryPhoneCode) {
            CHINA_PHONE_CODE -> formatChinaNumber(phoneNumber, operateIndex, isDelete)
            AMERICA_PHONE_CODE -> formatUsNumber(phoneNumber, operateIndex, isDelete)
            else -> phoneNumber
        }
    }
}
