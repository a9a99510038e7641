/*
 * Parcelable router page that resolves to the developer activity, naming its class by a string
 * rather than a class reference.
 */
package app.deeplink.page.pages.systemsettings

import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * xhsdiscover://system_settings: the developer settings (PageRoutes.PAGE_DEVELOP).
 */
@Parcelize
class SystemSettingsPage : Page() {

    override fun getTarget(): Target = Target("com.lorvodex.top.debug.DevelopActivity")
}
