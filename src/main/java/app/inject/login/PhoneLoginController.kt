/*
 * Drives the SMS-code step of a phone login: once attached, it listens to presenter events, asks
 * the repo for a code for the phone number the repo holds, and runs a resend countdown. A window
 * attach requests a code for a new or changed number, but for the same number only after the
 * countdown has ended. A successful request starts a 60-second countdown shown through the
 * presenter. A failed one passes -1 at once, the same value sent when the countdown ends.
 * Confirming stores the entered code in the repo and routes by the injected type.
 */
package app.inject.login

import android.os.Bundle
import app.keyboard.KeyboardUtils
import app.log2.AppLog
import app.login.LoginBaseActivity
import app.login.LoginEvent
import app.login.LoginType
import app.entities2.PhoneInfo
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import app.util.thread.ThreadUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import java.util.concurrent.TimeUnit

class PhoneLoginController : LoginBaseActivity<PhoneLoginView, PhoneLoginController,
        PhoneLoginModel>() {
    /**
     * The number a code was last requested for, compared with the repo's number on each window
     * attach.
     */
    private var currentInputPhoneInfo: PhoneInfo? = null
    /**
     * A disposed subscription means the countdown has finished, which is what allows a re-request
     * for an unchanged number.
     */
    private var resendCodeDisposable: Disposable? = null

    @Inject
    lateinit var type: String

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.closeEvents().subscribeObservableWithCrashAndProvider(this) {
            KeyboardUtils.hideKeyboard(activity)
            sendLoginAction(LoginEvent.FinishRoute)
        }

        presenter.inputEvents().subscribeObservableWithCrashAndProvider(this) {
            presenter.onInputEvent()
        }

        // resend requested
        presenter.resendEvents().subscribeObservableWithCrashAndProvider(this) {
            sendCode()
        }

        // code confirmed
        presenter.confirmEvents().subscribeObservableWithCrashAndProvider(this) {
            // hand the entered code to the repo
            repo.userInputLoginSmsCode = presenter.getInputSmsCode()

            // Only "login" goes to the phone route; any other type goes to the verify route
            // carrying that type.
            val event = when (type) {
                "login" -> {
                    LoginEvent.PhoneRoute(LoginType.PHONE)
                }
                else -> LoginEvent.VerifyRoute(type)
            }
            sendLoginAction(event)
        }

        val observable = presenter.attachWindowEvent()
        observable.subscribeObservableWithCrashAndProvider(this) {
            val phoneInfo = repo.userInputPhoneInfo

            val oldInputPhoneInfo = currentInputPhoneInfo
            // A number counts as unchanged only when both the country code and the number match.
            if (oldInputPhoneInfo != null && oldInputPhoneInfo.countryCode == phoneInfo.countryCode &&
                    currentInputPhoneInfo?.currentInputPhoneNumber == phoneInfo.currentInputPhoneNumber) {
                // same number as before: only ask again once the countdown is over
                if (resendCodeDisposable?.isDisposed == true) {
                    sendCode()
                }
                return@subscribeObservableWithCrashAndProvider
            }
            currentInputPhoneInfo = phoneInfo
            currentInputPhoneInfo?.apply {
                presenter.showPhoneInfo(this)
            }

            // first start or a changed phone number: request a code
            sendCode()
        }
    }

    private fun startCountdown() {
        // Stops any running countdown so that two intervals never update the presenter together.
        if (resendCodeDisposable != null && resendCodeDisposable?.isDisposed == false) {
            resendCodeDisposable?.dispose()
        }

        // counts 60 down to 0, one tick per second
        val observable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map { 60 - it.toInt() }
                .take(61)
                .subscribeOn(ThreadUtils.workerScheduler())
                .observeOn(AndroidSchedulers.mainThread())

        // The interval emits 0 to 60 at once and then every second, mapped to 60 down to 0, so the
        // presenter sees 60 first. At 0 it sends -1 and disposes, which lets an attach with the
        // same number request again.
        resendCodeDisposable = observable.subscribeObservableWithProvider(this,
                next = {
                    if (it > 0) {
                        presenter.updateResendCountdown(it)
                    } else {
                        presenter.updateResendCountdown(-1)
                        resendCodeDisposable?.dispose()
                    }
                },
                error = {
                    AppLog.errorAppThrowable("resendCode", it)
                })
    }

    private fun sendCode() {
        currentInputPhoneInfo?.apply {
            // The injected type is passed through to the code request.
            val observer = repo.requestPhoneCode(countryCode, currentInputPhoneNumber, type)
                    .observeOn(AndroidSchedulers.mainThread())
            observer.subscribeObservableWithProvider(this@PhoneLoginController,
                    next = {
                        startCountdown()
                    },
                    error = {
                        presenter.updateResendCountdown(-1)
                        AppLog.errorAppThrowable("PhoneLoginController", it)
                    })
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the countdown so it no longer updates the presenter after detach.
        resendCodeDisposable?.dispose()
        presenter.release()
    }
}
