/*
 * Opens the video edit page for the spec's video item, passing its path, duration and size as a
 * Gson-serialized VideoBean; no cropping is involved.
 */
package photoshare

import android.content.Context
import app.capa.filter2.PageSourceHelper
import com.google.gson.Gson
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.capa.lib.bean.VideoBean

/**
 * Video share: create VideoBean from the spec's video item → open video edit page.
 * No crop required for video.
 */
class VideoShare : ShareStrategy {
    override fun share(context: Context, spec: ShareSpec) {
        // videoItem must be set, since the !! below throws if it is null.
        val item = spec.videoItem

        val gson = Gson()
        val videoBean = VideoBean()
        videoBean.path = item!!.path
        videoBean.duration = item.duration
        videoBean.width = item.width
        videoBean.height = item.height
        val content = gson.toJson(videoBean)

        Routers.build("xhsdiscover://page_capa_video_edit")
            .withString("share_video_path", content).withString("source",
                PageSourceHelper.getSource("share")
            )
            .open(context)
    }

    /**
     * Empty because share starts no background work to cancel.
     */
    override fun stop() {
    }
}
