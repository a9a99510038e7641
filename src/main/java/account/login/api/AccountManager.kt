/*
 * Keeps the signed-in user's UserInfo in memory and as a JSON copy in the key-value store, and
 * publishes login status changes to observers. On startup the stored copy is read back to restore
 * the status. The login, logout and load methods call LoginApi, write the returned info to memory
 * and storage, update the status, publish it and then try to upload the push token. Three volatile
 * flags mark a login, logout or load as in flight, and each entry method rejects new work while a
 * conflicting flag is set. Each flag is set when the Observable is built, but the request runs
 * only when the caller subscribes.
 */
package account.login.api

import account.login.api.model.LoginStatus
import account.login.api.model.UserInfo
import account.login.api.model.UserProfile
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import app.network.config.ServiceLocator
import app.util.thread.ThreadUtils
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import threadpool.ExecutorFactory
import app.utils.ext.subscribeWithProvider
import app.storage3.KeyValueStore

/**
 * description: 获取用户账号信息
 */
@SuppressLint("CheckResult")
object AccountManager {

    /**
     * Key for the stored UserInfo JSON: read at startup and by loadAccountInfo, rewritten after
     * logins, interest selection and phone binding, and removed on logout.
     */
    private val ACCOUNT_INFO_KV_KEY = "account_manager_account_info_key"
    private const val ACTIVATE_RETRY_TIMES = 2L

    /**
     * Each of these three flags is set before its request is built and cleared in doOnNext or
     * doOnError, so overlapping calls are rejected.
     */
    @Volatile
    private var isRequestActivate: Boolean = false

    @Volatile
    private var isRequestLogin: Boolean = false

    @Volatile
    private var isRequestLogout: Boolean = false

    /**
     * Set true only when an upload succeeds, so later calls to reportPushToken skip the upload
     * until a new token or a logout resets it.
     */
    private var hasReportPushToken: Boolean = false

    /**
     * isLoggedIn reads this field, so it is true only while the status is LOGGEDIN.
     */
    private var loginStatus = LoginStatus.NOTLOGIN
    /**
     * A PublishSubject does not replay, so a subscriber only sees statuses emitted after it
     * subscribes.
     */
    private val loginStatusChangeSubject = PublishSubject.create<LoginStatus>()
    /**
     * Single-thread scheduler on which logout clears the stored and in-memory account before
     * switching back to the main thread.
     */
    private val executionScheduler = Schedulers.from(ExecutorFactory.createSingleThreadExecutor("Acct"))
    private val postExecutionScheduler = AndroidSchedulers.mainThread()

    /**
     * Set by updatePushToken and sent as the value and key of the JSON body in reportPushToken.
     */
    private var pushToken = ""
    private var pushType = ""

    // 用户账号信息
    @Volatile
    private var accountInfo: UserInfo? = null


    /**
     * "session.", "" and null are rejected and any other string such as "abc" is accepted;
     * loadAccountInfo uses this to decide whether the stored copy can be used without a network
     * call.
     */
    private fun isValidSession(sessionNum: String?): Boolean {
        return sessionNum != "session." && !TextUtils.isEmpty(sessionNum)
    }

    /**
     * Gson returns null for an empty string, so with nothing stored accountInfo stays null and the
     * status stays NOTLOGIN; a parse failure is swallowed with the same result.
     */
    init {
        loginStatus = LoginStatus.NOTLOGIN
        try {
            accountInfo = Gson().fromJson(
                KeyValueStore.getDefault().getString(ACCOUNT_INFO_KV_KEY, ""),
                UserInfo::class.java
            )
            // Stored info that is not real is still kept, so hasAccountInfo can be true while
            // isLoggedIn is false.
            if (accountInfo != null && accountInfo!!.isReal) {
                loginStatus = LoginStatus.LOGGEDIN
            }
            loginStatusChangeSubject.onNext(loginStatus)
        } catch (e: Exception) {
        }
    }

    /**
     * Uploads only with account info, a non-blank token and no earlier success; errors are ignored
     * and the flag stays false, so the next login or load tries again.
     */
    private fun reportPushToken() {
        if (hasAccountInfo() && !hasReportPushToken && !pushToken.isBlank()) {
            val jsonObject = JSONObject()
            jsonObject.put(pushType, pushToken)
            ServiceLocator.createService(LoginApi::class.java)
                .updatePushTokens(jsonObject)
                .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(Consumer { hasReportPushToken = true }, Consumer { })
        }
    }

    private fun fetchAccountInfo(): Observable<UserInfo> {
        return ServiceLocator.createService(LoginApi::class.java).activate()
            .map { it }
    }

    fun getLoginStatusObservable(): Observable<LoginStatus> {
        return loginStatusChangeSubject.hide()
    }

    /**
     * Returns false when no account info is held, whatever userId is passed.
     */
    fun isCurrentUser(userId: String): Boolean {
        return ((accountInfo != null) && TextUtils.equals(
            userId,
            accountInfo!!.userId
        ))
    }


    /**
     * Guards run in order: already logged in, a login or logout in flight, then a load in flight.
     * The Boolean emitted is the returned info's isReal.
     */
    fun loginBySms(smsCode: String, countryCode: Int, phone: String): Observable<Boolean> {
        if (isLoggedIn) {
            return Observable.error(Exception("已登录"))
        }
        if (isRequestLogin || isRequestLogout) {
            return Observable.error(Exception("登录中"))
        }
        if (isRequestActivate) {
            return Observable.error(Exception("激活中"))
        }
        isRequestLogin = true
        return ServiceLocator.createService(LoginApi::class.java)
            .loginSms(smsCode, countryCode, phone)
            .subscribeOn(ThreadUtils.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .map { info ->
                accountInfo = info
                // The saved copy lets the startup code restore this session after a restart.
                KeyValueStore.getDefault().putString(ACCOUNT_INFO_KV_KEY, Gson().toJson(info))
                info.isReal
            }
            .doOnNext {
                isRequestLogin = false
                // The status becomes LOGGEDIN whatever isReal returned; that Boolean only reaches
                // the caller.
                loginStatus = LoginStatus.LOGGEDIN
                loginStatusChangeSubject.onNext(loginStatus)
                reportPushToken()
            }
            .doOnError {
                isRequestLogin = false
            }
    }

    /**
     * 一键登录
     */
    fun loginByGwAuth(
        type: GwAuthType,
        token: String,
        gwAuth: String = ""
    ): Observable<Boolean> {
        // Same guards and pipeline as loginBySms; type.value and the optional gwAuth, empty by
        // default, go to the one-click endpoint.
        if (isLoggedIn) {
            return Observable.error(Exception("已登录"))
        }
        if (isRequestLogin || isRequestLogout) {
            return Observable.error(Exception("登录中"))
        }
        if (isRequestActivate) {
            return Observable.error(Exception("激活中"))
        }
        isRequestLogin = true
        return ServiceLocator.createService(LoginApi::class.java)
            .loginOneClick(type.value, token, gwAuth)
            .subscribeOn(ThreadUtils.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .map { info ->
                accountInfo = info
                KeyValueStore.getDefault().putString(ACCOUNT_INFO_KV_KEY, Gson().toJson(info))
                info.isReal
            }
            .doOnNext {
                isRequestLogin = false
                loginStatus = LoginStatus.LOGGEDIN
                loginStatusChangeSubject.onNext(loginStatus)
                reportPushToken()
            }
            .doOnError {
                isRequestLogin = false
            }
    }


    fun loginByThirdParty(
        type: String,
        appId: String,
        code: String,
        accessToken: String,
        openId: String
    ): Observable<Boolean> {
        // Same guards and pipeline as loginBySms, using the social login endpoint.
        if (isLoggedIn) {
            return Observable.error(Exception("已登录"))
        }
        if (isRequestLogin || isRequestLogout) {
            return Observable.error(Exception("登录中"))
        }
        if (isRequestActivate) {
            return Observable.error(Exception("激活中"))
        }
        isRequestLogin = true
        return ServiceLocator.createService(LoginApi::class.java)
            .loginSocial(type, appId, code, accessToken, openId)
            .subscribeOn(ThreadUtils.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .map { info ->
                accountInfo = info
                KeyValueStore.getDefault().putString(ACCOUNT_INFO_KV_KEY, Gson().toJson(info))
                info.isReal
            }
            .doOnNext {
                isRequestLogin = false
                loginStatus = LoginStatus.LOGGEDIN
                loginStatusChangeSubject.onNext(loginStatus)
                reportPushToken()
            }
            .doOnError {
                isRequestLogin = false
            }
    }

    /**
     * 退出登录
     */
    fun logout(context: Context): Observable<Boolean> {
        // The guard order differs from the logins, and isRequestLogout is not checked: a second
        // logout fails the logged-in check because the first one already set NOTLOGIN.
        if (isRequestActivate) {
            return Observable.error(Exception("正在激活中"))
        }
        if (isRequestLogin) {
            return Observable.error(Exception("正在登录中"))
        }
        if (!isLoggedIn) {
            return Observable.error(Exception("您尚未登录"))
        }
        isRequestLogout = true
        // Set before the request, so isLoggedIn turns false at once; the new status is only
        // published after cleanup.
        loginStatus = LoginStatus.NOTLOGIN
        return ServiceLocator.createService(LoginApi::class.java).logout()
            .observeOn(executionScheduler)
            .onErrorReturn { true }
            .flatMap {
                KeyValueStore.getDefault().remove(ACCOUNT_INFO_KV_KEY)
                setAccountInfo(null)
                Observable.just(true)
            }
            .observeOn(postExecutionScheduler)
            .doOnNext {
                isRequestLogout = false
                // Reset so the next login uploads the push token again.
                hasReportPushToken = false
                loginStatusChangeSubject.onNext(loginStatus)
            }
            .doOnError {
                isRequestLogout = false
            }
    }

    fun sendVerifyCode(countryCode: Int, phone: String, type: String = "login"): Observable<Any> {
        return ServiceLocator.createService(LoginApi::class.java).sendSms(countryCode, phone, type)
    }

    /**
     * Replaces only the in-memory copy; storage and login status are left unchanged.
     */
    fun setAccountInfo(accountInfo: UserInfo?) {
        this.accountInfo = accountInfo
    }

    /**
     * Runs only while not logged in and publishes on each such call. Real info gives LOGGEDIN;
     * missing or non-real info gives LOGIN_CANCEL.
     */
    fun updateLoginStatus() {
        if (!isLoggedIn) {
            loginStatus =
                if ((accountInfo != null) && accountInfo!!.isReal) LoginStatus.LOGGEDIN else LoginStatus.LOGIN_CANCEL
            loginStatusChangeSubject.onNext(loginStatus)
        }
    }

    fun selectInterest() {
        // The flag is set in memory at once, and the JSON is rewritten on a background scheduler;
        // write errors are ignored.
        if (accountInfo != null) {
            accountInfo!!.hasSelectInterest = true
            Observable.just(accountInfo!!)
                .subscribeOn(ThreadUtils.backgroundScheduler())
                .map(Function<UserInfo, Any?> { info ->
                    KeyValueStore.getDefault().putString(
                        ACCOUNT_INFO_KV_KEY,
                        Gson().toJson(info, UserInfo::class.java)
                    )
                    return@Function ((0))
                })
                .subscribeWithProvider(ScopeProvider.UNBOUND, { }, { })
        }
        if (accountInfo != null) {
            accountInfo!!.hasSelectInterest = true
        }
    }


    /**
     * A repeated or empty token is ignored. A new token resets the sent flag and tries an upload;
     * with no account yet, the upload waits for a later login or load.
     */
    fun updatePushToken(pushType: String, token: String) {
        if (!token.isNullOrEmpty() && token != pushToken) {
            pushToken = token
            this.pushType = pushType
            hasReportPushToken = false
            reportPushToken()
        }
    }

    fun reportKeyValue(key: String, value: String): Observable<Any> {
        return ServiceLocator.createService(LoginApi::class.java).postWearMatch(key, value)
    }

    /**
     * On success the in-memory and stored info are marked as phone-bound on the main thread.
     */
    fun verifySms(smsCode: String, countryCode: Int, phone: String): Observable<Any> {
        return ServiceLocator.createService(LoginApi::class.java)
            .bindPhone(smsCode, countryCode, phone)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { markPhoneBound() }
    }

    /**
     * 一键绑定手机号
     */
    fun bindGwAuth(type: GwAuthType, token: String, gwAuth: String = ""): Observable<Any> {
        // Same as verifySms, but it binds through the one-click endpoint.
        return ServiceLocator.createService(LoginApi::class.java)
            .oneClickBind(type.value, token, gwAuth)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { markPhoneBound() }
    }

    /** The account now has a phone bound; the stored copy says so too. */
    private fun markPhoneBound() {
        // The change is made on the same object getAccountInfo hands out, so holders of that
        // reference see it.
        accountInfo?.let { info ->
            info.isBindPhone = true
            KeyValueStore.getDefault().putString(ACCOUNT_INFO_KV_KEY, Gson().toJson(info))
        }
    }

    fun getAccountInfo(): UserInfo? {
        return accountInfo
    }

    fun loadAccountInfo(force: Boolean = false): Observable<Boolean> {
        // Without force this returns true as soon as any info is held, even non-real info.
        if ((isLoggedIn || hasAccountInfo()) && !force) {
            return Observable.just(true)
        }
        if (isRequestActivate) {
            return Observable.error(Exception("正在激活中"))
        }
        if (isRequestLogin || isRequestLogout) {
            return Observable.error(Exception("正在登录中"))
        }
        // This shares the guard flags with login, so loading cannot overlap a login or a logout.
        // The flag is cleared only on emission or error.
        isRequestActivate = true
        // Example: with force false, a stored sessionNum "abc" is used without a network call,
        // while "session." or nothing stored calls activate(); force true always calls activate().
        return Observable.just(KeyValueStore.getDefault().getString(ACCOUNT_INFO_KV_KEY, ""))
            .subscribeOn(ThreadUtils.ioScheduler())
            .flatMap { json ->
                val localInfo = Gson().fromJson(json, UserInfo::class.java)
                if (!force && localInfo != null && isValidSession(localInfo.sessionNum)) {
                    Observable.just(localInfo)
                } else {
                    fetchAccountInfo()
                }
            }
            .map { info ->
                accountInfo = info
                KeyValueStore.getDefault().putString(ACCOUNT_INFO_KV_KEY, Gson().toJson(info))
                info.isReal
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isReal ->
                isRequestActivate = false
                // Unlike the login methods, info that is not real sets NOTLOGIN here.
                loginStatus = if (isReal) LoginStatus.LOGGEDIN else LoginStatus.NOTLOGIN
                loginStatusChangeSubject.onNext(loginStatus)
                reportPushToken()
            }
            .doOnError {
                isRequestActivate = false
            }
    }

    fun getUserProfile(): Observable<UserProfile> {
        return ServiceLocator.createService(LoginApi::class.java).getAccountConfig()
    }

    /**
     * Also true for non-real info, and after setAccountInfo with a non-null value.
     */
    fun hasAccountInfo(): Boolean {
        return accountInfo != null
    }

    /**
     * Comparing enum constants by reference gives the same result as equality.
     */
    val isLoggedIn: Boolean
        get() = loginStatus === LoginStatus.LOGGEDIN


}
