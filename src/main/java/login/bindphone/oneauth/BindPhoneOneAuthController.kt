/*
 * Connects the screen's presenter to the login flow. On attach it loads any stored one-auth info
 * into the presenter, then turns each of three click streams into a login event: verify with the
 * "one_auth" tag, open the bind-phone page, or finish.
 */
package login.bindphone.oneauth

import android.os.Bundle
import app.login.LoginBaseActivity
import app.login.LoginEvent
import app.login.LoginPageType
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class BindPhoneOneAuthController : LoginBaseActivity<BindPhoneOneAuthPresenter, BindPhoneOneAuthController, BindPhoneOneAuthRouter>() {

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // When no one-auth info is stored, the presenter is left unchanged.
        repo.oneAuthInfo?.let {
            presenter.setOneAuthInfo(it)
        }

        presenter.verifyClicks().subscribeObservableWithCrashAndProvider(this) {
            sendLoginAction(LoginEvent.VerifyRoute("one_auth"))
        }
        presenter.bindPhoneClicks().subscribeObservableWithCrashAndProvider(this) {
            sendLoginAction(LoginEvent.PageRoute(LoginPageType.BIND_PHONE))
        }
        presenter.finishClicks().subscribeObservableWithCrashAndProvider(this) {
            sendLoginAction(LoginEvent.FinishRoute)
        }
    }
}
