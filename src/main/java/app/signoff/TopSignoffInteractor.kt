/*
 * Tracks which login page is showing and switches pages for the signoff flow. Each page sent on
 * the injected subject is stored as the current page, and the linker is asked to show the matching
 * screen. The hardware back key and the on-screen back button both return from the SMS page to the
 * phone page. On any other page, the back key goes to the default handling, while the on-screen
 * button finishes the host activity.
 */
package app.signoff

import android.os.Bundle
import android.view.KeyEvent
import app.base.HostActivity
import app.core.controller.Controller
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class TopSignoffInteractor : Controller<TopSignoffRouter, TopSignoffInteractor, SignoffRouter>() {
    @Inject
    lateinit var pageChangeSubject: PublishSubject<LoginPage>

    @Inject
    lateinit var activity: HostActivity


    /**
     * Starts on PHONE; only the page subject and revertToPhonePage change it.
     */
    private var currentPage = LoginPage.PHONE

    // Leaves the SMS page for the phone page; returns false when not on the SMS page.
    private fun revertToPhonePage(): Boolean = if (currentPage == LoginPage.SMS) {
        linker?.hideSms()
        currentPage = LoginPage.PHONE
        true
    } else {
        false
    }

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        // Back on the SMS page is consumed here; any other key, or back on another page, goes to
        // the base handler.
        return if (keyCode == KeyEvent.KEYCODE_BACK && revertToPhonePage()) {
            true
        } else {
            super.handleKeyEvent(keyCode, event)
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter
                .observeBackClicks()
                .subscribeObservableWithCrashAndProvider(this) {
                    if (!revertToPhonePage()) {
                        activity.finish()
                    }
                }
        pageChangeSubject.subscribeObservableWithCrashAndProvider(this) {
            // The page is stored before switching, so a later back press sees the new page; PHONE
            // only updates the stored value.
            currentPage = it
            when (it) {
                LoginPage.SMS -> {
                    linker?.showSms()
                }
                LoginPage.CONFIRM -> {
                    linker?.showConfirm()
                }
                LoginPage.INFO -> {
                    linker?.showInfo()
                }
                else -> {

                }
            }
        }
    }

}
