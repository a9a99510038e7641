/*
 * Shows a recorded video and lets the user confirm or discard it. start puts the path into the
 * intent that onCreate reads. A missing file ends the activity at once. Otherwise a VideoPlayer is
 * created, registered as a lifecycle observer, and paused or resumed with the surface view in
 * onPause and onResume. Confirm returns the same path with RESULT_OK. Cancel finishes without a
 * result.
 */
package com.lorvodex.android.brirerex.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.uber.autodispose.AutoDispose
import com.lorvodex.android.brirerex.R
import com.lorvodex.android.brirerex.internal.VideoPlayer
import com.lorvodex.library.videoedit.XavAres
import com.lorvodex.library.videoedit.XavSurfaceView
import io.reactivex.functions.Consumer
import app.lifecycle.AlbumHostActivity
import media.capture.VideoIntents
import xy.utils.ext.throttleClicks
import java.io.File

class VideoPreviewActivity : AlbumHostActivity() {

    companion object {

        /**
         * The caller's onActivityResult receives the confirmed path under the given requestCode.
         */
        fun start(context: Activity, path: String, requestCode: Int) {
            val intent = Intent(context, VideoPreviewActivity::class.java)
            VideoIntents.putVideoPath(intent, path)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Left unassigned when the file is missing. Calling finish() inside onCreate sends the
     * activity straight to onDestroy, so onResume and onPause never read it.
     */
    private lateinit var videoPlayer: VideoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XavAres.init(applicationContext, 0)
        setContentView(R.layout.brirerex_activity_video_preview)
        findViewById<XavSurfaceView>(R.id.surfaceView).also {
            it.setFillMode(0)
        }
        val videoPath = VideoIntents.getVideoPath(intent)

        if (!File(videoPath).exists()) {
            finish()
            return
        }

        videoPlayer = VideoPlayer(videoPath)
        lifecycle.addObserver(videoPlayer)

        findViewById<ImageView>(R.id.cancelButton)
            .throttleClicks()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer<Unit> {
                finish()
            })

        findViewById<ImageView>(R.id.confirmButton)
            .throttleClicks()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer<Unit> {
                // The path returned is the one received, unchanged.
                val intent = Intent().apply {
                    VideoIntents.putVideoPath(this, videoPath)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            })
    }

    override fun onPause() {
        val surface = findViewById<XavSurfaceView>(R.id.surfaceView)
        // The player is paused before the superclass call, using the same surface view that
        // onResume passes to resume.
        videoPlayer.pause(surface)
        super.onPause()
    }

    override fun onResume() {
        val surface = findViewById<XavSurfaceView>(R.id.surfaceView)
        videoPlayer.resume(surface)
        super.onResume()
    }
}
