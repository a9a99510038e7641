/*
 * Drives the interaction-message entries. On attach it sends the message-count results from
 * MessageApiProvider to the presenter and keeps the latest one in data. When one of the three
 * entries is clicked, it opens an InteractMessagePage through Routers, taking the matching count
 * from data. A successful login pushes an empty ApiResult to the presenter.
 */
package app.message.subcontainer

import account.login.api.AccountManager
import account.login.api.model.LoginStatus
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.ApiResult
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.InteractMessagePage
import com.lorvodex.top.router.pages.Page
import com.lorvodex.top.router.pages.toBundle
import message.api.MessageApiProvider
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

class SubMessageController : Controller<SubMessagePresenter, SubMessageController, SubMessageRouter>() {

    /**
     * Holds the latest count result and stays null until the subject emits, so clicks made before
     * then pass 0.
     */
    private var data: ApiResult? = null

    @Inject lateinit var activity: HostActivity

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        val behaviorSubject = MessageApiProvider.getInstance().messageCountSubject()
        // Applies any value the subject already holds before subscribing, so the view shows counts
        // right away.
        behaviorSubject.value?.let {
            this.data = it
            presenter.updateData(it)
        }

        // 观察数据
        behaviorSubject.subscribeObservableWithCrashAndProvider(this) {
            this.data = it
            presenter.updateData(it)
        }

        // 监听点击
        observeClicks()

        // 登录成功后清空红点数
        AccountManager.getLoginStatusObservable()
            .filter { it == LoginStatus.LOGGEDIN }
            .subscribeObservableWithCrashAndProvider(this) {
                presenter.updateData(ApiResult())
            }
    }

    private fun observeClicks() {
        // 赞和收藏
        presenter.likesClicks().subscribeObservableWithCrashAndProvider(this) {
            // For example, with data.likeCount of 5 this opens the likes page with 5, and with no
            // data yet it passes 0.
            val page: Page = InteractMessagePage("likes", data?.likeCount ?: 0)
            Routers.build(page.url).with(page.toBundle()).open(activity)
        }

        // 新增关注的人
        presenter.newFollowClicks().subscribeObservableWithCrashAndProvider(this) {
            val page: Page = InteractMessagePage("new_follow", data?.newFollowersCount ?: 0)
            Routers.build(page.url).with(page.toBundle()).open(activity)
        }

        // 新的评论
        presenter.commentClicks().subscribeObservableWithCrashAndProvider(this) {
            val page: Page = InteractMessagePage("comment_and_at", data?.commentCount ?: 0)
            Routers.build(page.url).with(page.toBundle()).open(activity)
        }
    }
}
