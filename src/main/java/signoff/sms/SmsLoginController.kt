/*
 * Runs an SMS verification step: it sends a code to the phone number held by the repository, shows
 * a 60-second resend countdown, and checks the entered code before switching the login page to
 * INFO. All presenter event streams are subscribed in onAttach. Each attach-window event reloads
 * the phone info and decides whether a new code must be sent. currentInputPhoneInfo is shared by
 * the send and confirm paths, and resendCodeDisposable tracks the countdown, which onDetach
 * disposes.
 */
package signoff.sms

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.PhoneInfo
import app.log2.AppLog
import app.signoff.LoginPage
import app.signoff.PhoneSignoffRepository
import app.util.thread.ThreadUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

class SmsLoginController : Controller<SignoffSmsPresenter, SmsLoginController, SmsLoginRouter>() {

    @Inject
    lateinit var repo: PhoneSignoffRepository

    @Inject
    lateinit var pageChangSubject: Subject<LoginPage>

    @Inject
    lateinit var activity: HostActivity

    /**
     * Phone info last shown; stays null until the first attach-window event, and while null
     * neither sending nor confirming does anything.
     */
    private var currentInputPhoneInfo: PhoneInfo? = null

    /**
     * Handle of the running countdown; it is disposed at zero, on restart or on detach, and stays
     * null if no send has succeeded yet.
     */
    private var resendCodeDisposable: Disposable? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // 输入变化
        presenter.textChanges().subscribeObservableWithCrashAndProvider(this) {
            presenter.updateConfirmButton()
        }

        presenter.resendClicks().subscribeObservableWithCrashAndProvider(this) {
            sendSmsCode()
        }

        presenter.confirmClicks().subscribeObservableWithCrashAndProvider(this) {
            val inputPhoneInfo = currentInputPhoneInfo

            if (inputPhoneInfo != null) {
                // Destructures by position, so the order of PhoneInfo's components decides which
                // value lands in each name.
                val (countryCode, phoneNumber, inputPhoneNumber) = inputPhoneInfo
                val smsCode = presenter.getSmsCode()
                repo
                    .checkSmsCode(phoneNumber, countryCode, smsCode)
                    .subscribeObservableWithProvider(
                        this,
                        {
                            presenter.hideKeyboard()
                            pageChangSubject.onNext(LoginPage.INFO)
                        },
                        {
                            ToastUtils.showNormalCenter(it.message)
                        }
                    )
            }
        }


        presenter
            .attachWindowEvent()
            .subscribeObservableWithCrashAndProvider(this) {
                val newPhoneInfo = repo.currentPhoneInfo()

                // Same country code and typed number means the page is shown again for the same
                // phone. A new code is sent only if the last countdown has finished, so re-showing
                // the page mid-countdown does not resend. If no send ever succeeded, the
                // disposable is null and nothing is sent.
                if (currentInputPhoneInfo != null && currentInputPhoneInfo?.countryCode == newPhoneInfo?.countryCode && currentInputPhoneInfo?.currentInputPhoneNumber == newPhoneInfo?.currentInputPhoneNumber) {
                    // 判断手机号没有改

                    if (resendCodeDisposable?.isDisposed == true) {
                        sendSmsCode()
                    }
                } else {
                    currentInputPhoneInfo = newPhoneInfo
                    currentInputPhoneInfo?.let {
                        presenter.showPhoneInfo(it)
                    }

                    sendSmsCode()
                }
            }
    }

    private fun startCountdownTimer() {
        // Stops a still-running timer so two countdowns never update the same resend label.
        if (resendCodeDisposable?.isDisposed == false) {
            resendCodeDisposable?.dispose()
        }

        // interval emits 0, 1, 2… each second, mapped to 60, 59, …, 0; take(61) ends the stream
        // after the tick that yields 0.
        resendCodeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .map {
                60 - it.toInt()
            }
            .take(61)
            .subscribeOn(ThreadUtils.backgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(
                this, { second ->
                    if (second > 0) {
                        presenter.updateResendCountdown(second)
                    } else {
                        // At zero the presenter gets -1, the same value used after a failed send.
                        // Disposing marks the countdown finished so the attach handler may resend.
                        presenter.updateResendCountdown(-1)
                        resendCodeDisposable?.dispose()
                    }
                }, {
                    AppLog.errorAppThrowable("resendCode", it)
                }
            )
    }

    private fun sendSmsCode() {
        val inputPhoneInfo = currentInputPhoneInfo
        if (inputPhoneInfo != null) {
            val (countryCode, phoneNumber) = inputPhoneInfo

            repo
                .sendSmsCode(phoneNumber, countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservableWithProvider(this, {
                    // The countdown starts only after the send succeeds; a failed send resets the
                    // presenter with -1 instead.
                    startCountdownTimer()
                }, {
                    presenter.updateResendCountdown(-1)
                    AppLog.errorAppThrowable("PhoneLoginController", it)
                })
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the timer so it no longer updates the presenter after detach.
        resendCodeDisposable?.dispose()
    }
}
