package app.login.track

import app.log2.AppLog

/**
 * Records how login goes: whether a login is under way, one-click login offers, and how long the
 * user stays on the phone number and code pages.
 */
object LoginTracker {
    private const val TAG = "LoginTracker"

    @Volatile
    var isLoginRunning = false
        private set

    fun setIsLoginRuning(running: Boolean) {
        isLoginRunning = running
    }

    fun trackOneAuth() = AppLog.infoApp(TAG, "one-click login offered")

    fun startPhoneTiming() = AppLog.infoApp(TAG, "phone number page shown")

    fun startVerifyTiming() = AppLog.infoApp(TAG, "code page shown")

    fun reportPhoneDuration(durationMillis: Long) = AppLog.infoApp(TAG, "phone number page: $durationMillis ms")

    fun reportVerifyDuration(durationMillis: Long) = AppLog.infoApp(TAG, "code page: $durationMillis ms")
}
