/*
 * Maps taps on the more menu's block and report rows into one stream of MoreOperateItem values and
 * gives the cancel row its own stream. setEnabled toggles both entries but leaves cancel usable.
 */
package app.profile.header.dialog.di

import android.widget.TextView
import app.core.controller.ViewWrapper
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.userInfo.header.dialog.UserInfoMoreOperateView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/** The more menu's entries (block, report) and its cancel row. */
class MoreOperatePresenter(view: UserInfoMoreOperateView) : ViewWrapper<UserInfoMoreOperateView>(view) {

    /**
     * Each row is throttled on its own; merged, the taps of either row arrive in the order they
     * are made.
     */
    fun itemClicks(): Observable<MoreOperateItem> = Observable.merge(
        view.findViewById<TextView>(R.id.moreOperateBlock).throttleClicks().map { MoreOperateItem.BLOCK },
        view.findViewById<TextView>(R.id.moreOperateReport).throttleClicks().map { MoreOperateItem.REPORT }
    )

    fun dismissClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.moreOperateCancel).throttleClicks()

    fun setEnabled(enabled: Boolean) {
        view.findViewById<TextView>(R.id.moreOperateBlock).isEnabled = enabled
        view.findViewById<TextView>(R.id.moreOperateReport).isEnabled = enabled
    }
}
