package app.settings.ui

import android.net.Uri
import android.os.Bundle
import account.login.api.AccountManager
import app.base.HostActivity
import app.config4.RouteLauncher
import app.core.controller.Controller
import app.modules.main.config.api.store.ConfigStore
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.R
import com.lorvodex.utils.core.XYUriUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import javax.inject.Inject

/**
 * Handles the settings list's rows: each opens its page, and logout signs the account out and goes
 * back to the welcome page.
 */
class SettingsController : Controller<SettingsPresenter, SettingsController, SettingsRouter>() {

    @Inject
    lateinit var activity: HostActivity

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Subscribed once per attach; onAction runs for each click in the order the clicks arrive.
        presenter.actions().subscribeObservableWithCrashAndProvider(this, ::onAction)
    }

    private fun onAction(action: SettingsAction) {
        when (action) {
            SettingsAction.BACK -> activity.finish()
            SettingsAction.FEED_BACK -> RouteLauncher.open(activity, FEEDBACK_PAGE, Bundle(), -1)
            SettingsAction.ENCOURAGE -> {
                if (!XYUriUtils.openUri(activity, Uri.parse("market://details?id=${activity.packageName}"), true)) {
                    ToastUtils.showNormalCenter(activity.getString(R.string.not_install_app_store))
                }
            }
            SettingsAction.ABOUT -> RouteLauncher.open(activity, ABOUT_PAGE, Bundle(), -1)
            SettingsAction.LOGOUT -> logout()
            SettingsAction.DEVELOP -> Routers.build("redtop://develop").open(activity)
            SettingsAction.ACCOUNT_CANCELLATION -> RouteLauncher.open(activity, SIGNOFF_PAGE, Bundle(), -1)
            // Only the first config is used; an empty config list, a null link or an empty link
            // makes the click do nothing.
            SettingsAction.CONFIG -> ConfigStore.configs().firstOrNull()?.link?.takeIf { it.isNotEmpty() }?.let {
                Routers.build(it).open(activity)
            }
            SettingsAction.SECRET -> Routers.build("redtop://privacy_setting").open(activity)
        }
    }

    /**
     * Signs out on the server and locally, then opens the welcome page and closes settings; a
     * refusal (not signed in, or a login in flight) is shown and keeps the page.
     */
    private fun logout() {
        // The indicator is shown before the request and hidden in both callbacks, so it is cleared
        // whether logout succeeds or fails.
        activity.showLoading()
        AccountManager.logout(activity)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, {
                activity.hideLoading()
                Routers.build("redtop://welcome").open(activity)
                // Finishing after opening the welcome page keeps settings off the back stack once
                // the user is signed out.
                activity.finish()
            }, {
                activity.hideLoading()
                ToastUtils.showNormalCenter(it.message ?: "")
            })
    }

    companion object {
        private const val FEEDBACK_PAGE = "com.lorvodex.top.feedback.FeedBackActivity"
        private const val ABOUT_PAGE = "com.lorvodex.top.settings.about.AboutActivity"
        private const val SIGNOFF_PAGE = "com.lorvodex.top.signoff.TopSignoffActivity"
    }
}
