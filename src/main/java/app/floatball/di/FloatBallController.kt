/*
 * Drives a floating ball overlay. On attach, it reads the first floating ball item from the loaded
 * config module, passes it to the presenter and keeps it for later clicks. It then wires the
 * presenter's close and jump click streams.
 */
package app.floatball.di

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import app.tracking.PageTracker
import app.floatball.di.ui.FloatBallTracking
import moduleloader.capa.ModuleLoader
import moduleloader.capa.stub.ConfigModule
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.entities.FloatingBallItem
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject

class FloatBallController: Controller<FloatBallPresenter, FloatBallController, FloatBallHolder>() {

    @Inject
    lateinit var closeFloatBallSubject: PublishSubject<Unit>

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var tracker: PageTracker

    /**
     * Set only by loadFloatBall. It stays null when the config has no items, so jump clicks then
     * open nothing.
     */
    private var data: FloatingBallItem? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Loading runs before the click subscriptions, so data is already set when the first jump
        // click can arrive.
        loadFloatBall()
        subscribeClicks()
    }

    private fun subscribeClicks() {
        with(presenter) {
            closeClicks().subscribeObservableWithCrashAndProvider(this@FloatBallController) {
                FloatBallTracking.trackCloseClick()
                // The controller does not hide the ball itself; it emits on the shared subject for
                // whoever observes it.
                closeFloatBallSubject.onNext(Unit)
            }

            jumpClicks().subscribeObservableWithCrashAndProvider(this@FloatBallController) {
                data?.run {
                    Routers.build(jumpUrl).open(activity)
                }
                // The click is tracked even when data is null and no route is opened.
                tracker.trackVideoPopupClick()
            }
        }
    }

    // Shows the first configured floating ball item, if there is one.
    private fun loadFloatBall() {
        ModuleLoader.get(ConfigModule::class.java).config.floatBallItems.firstOrNull()?.run {
            data = this
            presenter.showFloatBall(this)
        }
        // The impression is tracked whether or not an item was found.
        tracker.trackVideoPopupImpression()
    }

}
