package app.privacy

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the user's consent to the privacy policy on the device: whether it was agreed, and the
 * version of the policy that was agreed (0 when none).
 */
class PrivacyHelper {

    fun hasAgreedPrivacy(context: Context): Boolean = isAgreed(context)

    companion object {
        private const val STORE = "privacy_policy"
        private const val KEY_AGREED = "privacy_agreed"
        private const val KEY_VERSION = "privacy_granted_version"

        val instance: PrivacyHelper by lazy { PrivacyHelper() }

        @JvmStatic
        fun isAgreed(context: Context): Boolean = store(context).getBoolean(KEY_AGREED, false)

        @JvmStatic
        fun setPrivacyAgreed(context: Context, agreed: Boolean) {
            store(context).edit().putBoolean(KEY_AGREED, agreed).apply()
        }

        @JvmStatic
        fun grantedVersion(context: Context): Int = store(context).getInt(KEY_VERSION, 0)

        @JvmStatic
        fun savePrivacyVersion(context: Context, version: Int) {
            store(context).edit().putInt(KEY_VERSION, version).apply()
        }

        private fun store(context: Context): SharedPreferences =
            context.applicationContext.getSharedPreferences(STORE, Context.MODE_PRIVATE)
    }
}
