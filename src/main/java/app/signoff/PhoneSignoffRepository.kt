package app.signoff

import app.entities2.PhoneInfo
import app.network.config.ServiceLocator
import com.lorvodex.top.signoff.entities.AccountStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shared by the sign-off pages: the phone number the phone page took, and the server calls of the
 * SMS and status pages.
 */
class PhoneSignoffRepository {

    private var phoneInfo: PhoneInfo? = null

    fun currentPhoneInfo(): PhoneInfo? = phoneInfo

    fun updatePhoneInfo(info: PhoneInfo) {
        phoneInfo = info
    }

    fun sendSmsCode(phone: String, countryCode: Int): Observable<Any> =
        api().sendSms(countryCode, phone)

    /** Answers on the main thread, as its caller updates the page from it. */
    fun checkSmsCode(phone: String, countryCode: Int, code: String): Observable<Any> =
        api().checkSms(countryCode, phone, code).observeOn(AndroidSchedulers.mainThread())

    fun accountStatus(): Observable<List<AccountStatus>> =
        api().accountStatus().observeOn(AndroidSchedulers.mainThread())

    /** Has the server delete the account, with the chosen reason, its detail and the pictures' file ids. */
    fun signoff(reason: Int, detail: String, imageIds: String): Observable<Any> =
        api().signoff(reason, detail, imageIds)

    private fun api() = ServiceLocator.getService(SignoffApi::class.java)
}
