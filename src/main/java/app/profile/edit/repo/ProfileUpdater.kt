/*
 * Sends profile edits to UserApi and delivers each response on the Android main thread; an avatar
 * upload first posts the image file, then saves the returned file id as the field value through
 * updateProfileField.
 */
package app.profile.edit.repo

import app.entities2.ActionResponse
import app.user.profile.model.UserApi
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.Observable
import javax.inject.Inject

class ProfileUpdater {

    @Inject
    lateinit var profileService: UserApi

    fun updateProfileField(key: String, value: String, visible: Int?): Observable<ActionResponse> {
        return profileService.updateUserInfo(key, value, visible)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    }

    fun uploadAvatar(path: String, imageType: String, key: String, visible: Int?): Observable<ActionResponse> {
        val imgFile = File(path.replace("file://", ""))
        if (!imgFile.exists()) {
            // A missing file yields an Observable that completes without emitting, so neither the
            // upload nor the field update happens.
            return Observable.empty()
        }
        val requestBody = RequestBody.create(MediaType.parse("image/jpg"), imgFile)
        val sourceBody = MultipartBody.Part.createFormData("source", "avatar")
        return profileService.uploadImage(requestBody, sourceBody)
            .flatMap {
                updateProfileField(key, it.fileid, visible)
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
