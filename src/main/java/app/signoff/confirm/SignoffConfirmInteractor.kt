/*
 * Runs the confirmation page of sign-off. It feeds the image strip through the injected adapter
 * and records the reason clicked. It turns image-item clicks into a system picker launch whose
 * result is uploaded. On confirm it chains the server sign-off into a local logout. Page state
 * lives in reason and images, and the shared action subject from the component carries the strip's
 * clicks.
 */
package app.signoff.confirm

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import account.login.api.AccountManager
import app.base.HostActivity
import app.core.controller.Controller
import app.feedback.di.model.ImageItem
import app.network.config.ServiceLocator
import app.note.detail.api.FeedbackApi
import app.signoff.PhoneSignoffRepository
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import javax.inject.Inject

/**
 * The last sign-off page: a reason (with a detail for "other") and optional pictures; confirm
 * has the server delete the account, then signs out here and opens the welcome page.
 */
class SignoffConfirmInteractor : Controller<SignoffConfirmController, SignoffConfirmInteractor, SignoffConfirmRouter>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var actionSubject: PublishSubject<Pair<Int, ImageItem>>

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: PhoneSignoffRepository

    /**
     * Stays -1 until a reason is clicked; confirm does nothing while it is negative.
     */
    private var reason = -1

    /**
     * Uploaded pictures, in the order their uploads finished; each one carries the server file id
     * that confirm sends.
     */
    private val images = mutableListOf<ImageItem>()

    private val addItem = ImageItem("", "", R.drawable.feedback_add_image)

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.setImageAdapter(adapter)
        showImages()
        // Each clicked reason replaces the previous one and enables the confirm button.
        presenter.reasonClicks().subscribeObservableWithCrashAndProvider(this) {
            reason = it
            presenter.enableConfirm()
        }
        actionSubject.subscribeObservableWithCrashAndProvider(this) { (_, item) ->
            if (item.imageRes != 0) {
                activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE)
            }
        }
        // Only results for this page's request code that the user completed are taken; a result
        // without a data uri is dropped.
        activity.observeActivityResult()
            .filter { it.requestCode == REQUEST_PICK_IMAGE && it.resultCode == Activity.RESULT_OK }
            .subscribeObservableWithCrashAndProvider(this) { result -> result.data?.data?.let { upload(it) } }
        presenter.confirmClicks().subscribeObservableWithCrashAndProvider(this) { confirm() }
    }

    private fun showImages() {
        adapter.items = images + addItem
        adapter.notifyDataSetChanged()
    }

    /** Sends the picked picture to the server; once it has its id, it joins the strip. */
    private fun upload(uri: Uri) {
        // The bytes are read on the io scheduler. Any failure, from the read or from the upload,
        // lands in the error branch and shows its message as a toast.
        Observable.fromCallable {
            activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        }.subscribeOn(Schedulers.io())
            .flatMap { bytes ->
                ServiceLocator.createService(FeedbackApi::class.java).uploadImage(
                    RequestBody.create(MediaType.parse("image/jpeg"), bytes),
                    MultipartBody.Part.createFormData("source", "signoff")
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, { result ->
                images += ImageItem(uri.toString(), result.fileid)
                showImages()
            }, {
                ToastUtils.showNormalCenter(it.message ?: "")
            })
    }

    private fun confirm() {
        if (reason < 0) return
        // Only reason 2 sends the typed text; for example, reason 0 sends an empty detail.
        val detail = if (reason == OTHER_REASON) presenter.otherReasonText() else ""
        activity.showLoading()
        // File ids are joined by commas: ids a and b give "a,b", and no pictures give an empty
        // string. Logout runs only after the server sign-off emits, so a failed sign-off skips the
        // logout and shows a toast.
        repo.signoff(reason, detail, images.joinToString(",") { it.fileId })
            .flatMap { AccountManager.logout(activity) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, {
                activity.hideLoading()
                Routers.build("redtop://welcome").open(activity)
                activity.finish()
            }, {
                activity.hideLoading()
                ToastUtils.showNormalCenter(it.message ?: "")
            })
    }

    companion object {
        private const val REQUEST_PICK_IMAGE = 1302
        private const val OTHER_REASON = 2
    }
}
