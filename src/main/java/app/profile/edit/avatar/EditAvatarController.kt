/*
 * Lets the avatar row pick a picture with the system content picker, uploads it as the avatar, and
 * then asks the list to reload. A click stores the clicked row in editInfo and starts
 * ACTION_GET_CONTENT for images with REQUEST_PICK_AVATAR. The activity result with that code and
 * RESULT_OK hands the picked Uri to upload. upload turns the Uri into a file path, signals
 * startLoadingObserver, and calls the updater with the stored row's visibility. Success and
 * failure both push true into refreshObserver.
 */
package app.profile.edit.avatar

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.profile.edit.model.EditCommonInfo
import app.profile.edit.repo.ProfileUpdater
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import java.io.File
import javax.inject.Inject

/**
 * The avatar row: a click picks a picture, which is uploaded and saved as the profile's image;
 * the list then loads again.
 */
class EditAvatarController : Controller<EditAvatarClickProvider, EditAvatarController, EditAvatarPresenter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var updater: ProfileUpdater

    @Inject
    lateinit var refreshObserver: BehaviorSubject<Boolean>

    @Inject
    lateinit var startLoadingObserver: PublishSubject<Any>

    /**
     * Set on each click so that the later result can supply the row's visibility; while it is
     * null, the upload passes null visibility.
     */
    private var editInfo: EditCommonInfo? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.avatarClicks().subscribeObservableWithCrashAndProvider(this) {
            editInfo = it
            activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_AVATAR)
        }
        activity.observeActivityResult()
            .filter { it.requestCode == REQUEST_PICK_AVATAR && it.resultCode == Activity.RESULT_OK }
            .subscribeObservableWithCrashAndProvider(this) { result -> result.data?.data?.let { upload(it) } }
    }

    private fun upload(uri: Uri) {
        // A file Uri already names a readable path; any other scheme, such as content, is copied
        // into the cache first.
        val path = if (uri.scheme == "file") uri.path!! else copyToCache(uri).absolutePath
        startLoadingObserver.onNext(Unit)
        updater.uploadAvatar(path, "avatar", "image", editInfo?.editInfo?.visible)
            .subscribeObservableWithProvider(this, { refreshObserver.onNext(true) }, {
                refreshObserver.onNext(true)
                ToastUtils.showNormalCenter(it.message ?: "")
            })
    }

    /** A picked picture from a content provider, as a file the upload can read. */
    private fun copyToCache(uri: Uri): File {
        // The name is fixed, so each pick overwrites the previous copy.
        val file = File(activity.cacheDir, "edit_avatar.jpg")
        activity.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    companion object {
        const val REQUEST_PICK_AVATAR = 1002
    }
}
