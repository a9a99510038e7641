/*
 * Wraps the permission view. It exposes throttled click streams for the close button and the
 * open-settings row, and it fills the prompt text for the permission group being requested. The
 * controller subscribes to both streams in onAttach and calls showPermissionPrompt once with its
 * postMode.
 */
package app.capa.permission

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.permission.GrantPermissionView
import app.core.controller.ViewWrapper
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class GrantPermissionPresenter(view: GrantPermissionView)
    : ViewWrapper<GrantPermissionView>(view) {

    fun closeClicks(): Observable<Unit> {
        return view.findViewById<ImageView>(R.id.closeBtn).throttleClicks()
    }

    fun openSettingClicks(): Observable<Unit> {
        return view.findViewById<RelativeLayout>(R.id.openPermissionSetting).throttleClicks()
    }

    /**
     * Uses the same split as the controller: modes 1 and 3 get the camera wording and every other
     * value gets the album wording, so the text matches the permissions requested. Both branches
     * set the same icon.
     */
    fun showPermissionPrompt(postMode: Int) {
        when {
            postMode != 1 && postMode != 3 -> {
                view.findViewById<TextView>(R.id.permissionDesc).text = view.resources.getString(R.string.capa_open_album_read_permission)
                view.findViewById<ImageView>(R.id.postMode).setImageResource(R.drawable.album_permission_icon)
                view.findViewById<TextView>(R.id.uploadVideoTitle).text = view.resources.getString(R.string.capa_upload_video_to_post)
                view.findViewById<TextView>(R.id.uploadVideoSubTitle).text = view.resources.getString(R.string.capa_open_album_to_upload)
            }
            else -> {
                view.findViewById<TextView>(R.id.permissionDesc).text = view.resources.getString(R.string.capa_open_camera_permission)
                view.findViewById<ImageView>(R.id.postMode).setImageResource(R.drawable.album_permission_icon)
                view.findViewById<TextView>(R.id.uploadVideoTitle).text = view.resources.getString(R.string.capa_camera_to_post)
                view.findViewById<TextView>(R.id.uploadVideoSubTitle).text = view.resources.getString(R.string.capa_open_camera_to_upload)
            }
        }

    }
}
