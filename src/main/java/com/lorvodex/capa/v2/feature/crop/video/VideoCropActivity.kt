/*
 * Opens a video crop screen. start packs the album item, aspect ratio, crop time and template id
 * into intent extras. onCreate first sets up video editing, then reads those extras back. It
 * closes the screen when the item is missing, and otherwise hosts a VideoCropFragment that gets
 * the same values as its arguments.
 */
package com.lorvodex.capa.v2.feature.crop.video

import android.content.Context
import android.os.Bundle
import capa.album.model.AlbumItem2
import lib.core.editor.feature.video.crop.page.VideoCropFragment
import lib.core.editor.feature.video.crop.page.trimmer.VideoAspectRatio
import app.capa.videotemplate.toolbar.CapaBaseActivity
import app.capa.videoedit.VideoEditInitializer
import lib.core.utils.intent.createIntent

class VideoCropActivity : CapaBaseActivity() {

    companion object {
        fun start(context: Context, itemInfo: AlbumItem2, videoAspectRatio: VideoAspectRatio, cropTime: Double, videoTemplateId: String) {
            context.startActivity(
                context.createIntent(
                    VideoCropActivity::class.java,
                    arrayOf(
                        "crop_item" to itemInfo,
                        "crop_ratio" to videoAspectRatio,
                        "crop_time" to cropTime,
                        "crop_video_template_id" to videoTemplateId
                    )
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VideoEditInitializer.getInstance().initIfNeeded(applicationContext, true)
        initActivityStyle()
        val cropItemInfo = intent.getParcelableExtra<AlbumItem2>("crop_item")
        val aspectRatio = intent.getParcelableExtra<VideoAspectRatio>("crop_ratio")
        // A missing crop time reads as 0.0, so cropping then starts at the beginning.
        val cropTime = intent.getDoubleExtra("crop_time", 0.0)
        val videoTemplateId = intent.getStringExtra("crop_video_template_id")
        // Without an item there is nothing to crop, so the activity closes before any fragment is
        // added.
        if (cropItemInfo == null) {
            finish()
            return
        }
        showCropFragment(cropItemInfo, aspectRatio, cropTime, videoTemplateId)
    }

    private fun showCropFragment(cropItemInfo: AlbumItem2, videoAspectRatio: VideoAspectRatio, cropTime: Double, videoTemplateId: String) {
        // Commits synchronously and without throwing if state was already saved, so the fragment
        // is attached when onCreate returns.
        supportFragmentManager.beginTransaction().add(
            android.R.id.content, VideoCropFragment().apply {
                setArguments(Bundle().apply {
                    putParcelable("crop_item", cropItemInfo)
                    putParcelable("crop_ratio", videoAspectRatio)
                    putDouble("crop_time", cropTime)
                    // The template id is passed on under the key video_template_id, not the
                    // extra's crop_video_template_id.
                    putString("video_template_id", videoTemplateId)
                })
            }
        ).commitNowAllowingStateLoss()
    }

}
