/*
 * Drives the preview screen from the session's image list. On attach it styles the status and
 * navigation bars and, if the session holds images, binds them to the injected adapter, keeps the
 * position label in step with paging, and wires the back and next actions. Adapter and activity
 * are injected and must be set before onAttach runs. On every resume it reloads the list from the
 * session and refreshes the label, and any FinishEvent on the bus closes the activity. With no
 * images the screen closes at once.
 */
package app.capa.imagepreview.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.drakeet.multitype.MultiTypeAdapter
import app.base.HostActivity
import app.capa.model2.FinishEvent
import app.core.controller.Controller
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import capa.session.CapaSessionManager
import capa.top.preview.pager.item.PreviewImageAdapter
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import com.lorvodex.capa.top.feat.image.post.CapaImagePostActivity
import javax.inject.Inject
import skin.utils.SkinResourceUtils
import app.time.StatusBarUtils
import xy.utils.eventbus.EventBus
import xy.utils.ext.subscribeObservableWithCrashAndProvider

@SuppressLint("NotifyDataSetChanged")
class ImagePostPreviewController :
    Controller<ImagePreviewPresenter, ImagePostPreviewController, ImagePreviewRouter>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var activity: HostActivity


    /**
     * Obtained once when the controller is created; every later read goes through this same
     * object.
     */
    private val session = CapaSessionManager.getOrStartSession()

    private fun observeLifecycleEvent() {
        activity.lifecycleEvents()
            .subscribeObservableWithCrashAndProvider(this) {
                // Reload the images from the session when the screen comes back to the front
                if (it == LifecycleEvent.ON_RESUME) {
                    // Missing image info yields an empty list, so the adapter is cleared rather
                    // than keeping old items.
                    val list = session.postModel.getImageInfo()?.imageModels ?: ArrayList()
                    adapter.items = list
                    adapter.notifyDataSetChanged()
                    // A negative index such as -1 is clamped to 0, so the label reads 1 of n
                    // rather than 0 of n.
                    val currentIndex = presenter.currentIndex
                    val index = if (currentIndex < 0) 0 else currentIndex
                    presenter.updateIndexLabel(index + 1, adapter.items.size, true)
                }
            }
    }

    private fun observerFinishEvent(){
        // Every FinishEvent closes this activity, whatever the event holds.
        EventBus.observeType(FinishEvent::class.java).subscribeObservableWithCrashAndProvider(this) {
            activity.finish()
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        activity.initWindow()
        StatusBarUtils.setStatusBarMode(activity, false)
        StatusBarUtils.setStatusBarColor(
            activity, SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorBlack)
        )
        // navigationBarColor exists only from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.navigationBarColor =
                activity.resources.getColor(android.R.color.black)
        }
        val list = session.postModel.getImageInfo()?.imageModels
        // Only a non-empty list sets up the pager; the binder is registered before items are
        // assigned and the adapter is bound.
        if (list != null && list.size > 0) {
            adapter.register<CapaImageModel>(PreviewImageAdapter())
            adapter.items = list
            presenter.bindAdapter(adapter)
            presenter.pageChanges().subscribeObservableWithCrashAndProvider(this) {
                // it.second is used as a zero-based position, so index 1 shows as 2.
                presenter.updateIndexLabel(it.second + 1, adapter.items.size, true)
            }
            // The label starts on the first page before any page change arrives.
            presenter.updateIndexLabel(1, adapter.items.size, true)

            presenter.backClicks().subscribeObservableWithCrashAndProvider(this) {
                activity.finish()
            }

            presenter.nextClicks().subscribeObservableWithCrashAndProvider(this) {
                // Opens CapaImagePostActivity on top without finishing this screen.
                activity.startActivity(Intent(activity, CapaImagePostActivity::class.java))
            }

            // The resume and finish observers are registered only when images exist.
            observeLifecycleEvent()
            observerFinishEvent()
        } else {
            // With nothing to preview the screen closes immediately.
            activity.finish()
        }


    }


    /**
     * Adds nothing beyond the base class's detach.
     */
    override fun onDetach() {
        super.onDetach()
    }


}
