/*
 * Runs the feedback screen. It subscribes, with this controller as provider, to the presenter's
 * text, back and commit streams, to taps on the image strip and to the activity's results. The
 * uploaded screenshots are kept in images, and showImages always shows them followed by the add
 * button. A tap on the add button opens the gallery. The chosen Uri is then read and uploaded, and
 * on success it is added to the strip with the server's file id. Commit sends the text, the
 * contact and the joined ids, and closes the screen on success.
 */
package app.feedback.di

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.feedback.di.model.ImageItem
import app.network.config.ServiceLocator
import app.note.detail.api.FeedbackApi
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithProvider
import javax.inject.Inject

/**
 * The feedback screen: the text and contact fields, the strip of screenshots (the last item adds
 * one from the gallery, uploaded as soon as it is picked), back, and commit, which sends the text,
 * the contact and the uploaded screenshots' ids as one question.
 */
class FeedBackController : Controller<FeedBackPresenter, FeedBackController, FeedBackRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var imageClickSubject: PublishSubject<Pair<Int, ImageItem>>

    private val images = mutableListOf<ImageItem>()

    /**
     * The non-zero drawable marks this item as the add button. It is never put in images, so it
     * never reaches the commit.
     */
    private val addItem = ImageItem("", "", R.drawable.feedback_add_image)

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.bindAdapter(adapter)
        showImages()
        presenter.textChanges().subscribeObservableWithProvider(this, {}, {})
        presenter.backClicks().subscribeObservableWithProvider(this, { activity.finish() }, {})
        presenter.commitClicks().subscribeObservableWithProvider(this, { commit() }, {})
        // Only the add item has a non-zero imageRes, so a tap on an uploaded screenshot does
        // nothing here.
        imageClickSubject.subscribeObservableWithProvider(this, { (_, item) ->
            if (item.imageRes != 0) pickImage()
        }, {})
        // Only a successful result of the gallery request passes this filter, and a result with no
        // data Uri is ignored.
        activity.observeActivityResult()
            .filter { it.requestCode == REQUEST_PICK_IMAGE && it.resultCode == Activity.RESULT_OK }
            .subscribeObservableWithProvider(this, { result -> result.data?.data?.let { upload(it) } }, {})
    }

    private fun showImages() {
        // images + addItem builds a new list each time, so the adapter never holds the mutable
        // list itself.
        adapter.items = images + addItem
        adapter.notifyDataSetChanged()
    }

    private fun pickImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    /** Sends the picked screenshot to the server; once it has its id, it joins the strip. */
    private fun upload(uri: Uri) {
        activity.showProgressDialog()
        Observable.fromCallable {
            // Reads the whole file into memory on the io thread. If the resolver returns null, the
            // !! throws, fromCallable turns that into an error, and the error branch below hides
            // the dialog and shows a toast.
            activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        }.subscribeOn(Schedulers.io())
            .flatMap { bytes ->
                ServiceLocator.createService(FeedbackApi::class.java).uploadImage(
                    RequestBody.create(MediaType.parse("image/jpeg"), bytes),
                    MultipartBody.Part.createFormData("source", "feedback")
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, { result ->
                activity.hideProgressDialog()
                // An item is added only after its upload succeeds, so every entry in images has
                // the file id the server returned.
                images += ImageItem(uri.toString(), result.fileid)
                showImages()
            }, {
                activity.hideProgressDialog()
                ToastUtils.showNormalCenterRes(R.string.feedback_upload_failed)
            })
    }

    private fun commit() {
        val content = presenter.contentText()
        // If the text is blank, the commit stops here without sending anything or showing a
        // message.
        if (content.isBlank()) return
        activity.showProgressDialog()
        // The file ids are joined with commas. For example, uploads with the ids a and b send
        // "a,b".
        ServiceLocator.createService(FeedbackApi::class.java)
            .submitQuestion(content, presenter.contactText(), images.joinToString(",") { it.fileId })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, {
                activity.hideProgressDialog()
                ToastUtils.showNormalCenterRes(R.string.feedback_commit_success)
                activity.finish()
            }, {
                activity.hideProgressDialog()
                ToastUtils.showNormalCenterRes(R.string.feedback_commit_failed)
            })
    }

    companion object {
        /**
         * The result filter in onAttach recognises the gallery's answer by this request code.
         */
        const val REQUEST_PICK_IMAGE = 1301
    }
}
