package app.profile.edit.repo

import app.entities2.ActionResponse
import app.user.profile.model.ProfileService
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import p.a.b0
import q.b.a

class ProfileUpdater {

    @a
    lateinit var profileService: ProfileService

    fun updateProfileField(key: String, value: String, visible: Int?): b0<ActionResponse> {
        return profileService.updateNewInfo(key, value, visible)
            .e4(p.a.s0.c.a.c())

    }

    fun uploadAvatar(path: String, imageType: String, key: String, visible: Int?): b0<ActionResponse> {
        // Strips the file URI scheme so a URI string or a plain path both resolve to a file.
        val imgFile = File(path.replace("file://", ""))
        if (!imgFile.exists()) {
            // A missing local file completes without emitting, so neither the upload nor the field
            // update runs.
            return b0.h2()
        }
        val requestBody = RequestBody.create(MediaType.parse("image/jpg"), imgFile)
        val sourceBody = MultipartBody.Part.createFormData("source", "avatar")
        return profileService.uploadImage(requestBody, sourceBody)
            .o2 {
                // The uploaded file's id, not the local path, is saved as the profile field value.
                updateProfileField(key, it.fileid, visible)
            }
            .e4(p.a.s0.c.a.c())
    }
}
