/*
 * Records a video for a caller and returns its details as this activity's result. onCreate asks
 * for camera and microphone permission, startCapture opens BrireRexActivity, onActivityResult
 * receives the recorded path, and processVideoPath builds an ExecutorProvider on a background
 * thread before handing it back with RESULT_OK. A denied permission, a cancelled capture or a
 * failed build ends the activity without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.lorvodex.android.brirerex.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import com.uber.autodispose.AutoDispose
import com.lorvodex.library.videoedit.XavEditWrapper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import app.lifecycle.AlbumHostActivity
import lib.app.media.capture.ExecutorProvider
import media.capture.VideoIntents
import lib.app.media.capture.camera.BgmRepository
import lib.app.util.permission.PermissionHelper
import app.util.thread.ThreadUtils
import java.io.File

class BrireRexRequestActivity : AlbumHostActivity() {

    companion object {

        /**
         * Tags the capture launch so onActivityResult only processes the result coming back from
         * BrireRexActivity.
         */
        private const val REQUEST_CODE = 42

        // Saves a cover frame next to the other covers and collects the video's metadata.
        private fun buildVideoInfo(path: String): ExecutorProvider {
            val mAVFileInfo = XavEditWrapper.getAVFileInfo(path)
            val coverDir = BrireRexActivity.getCoverDirectory()
            // Naming by elapsed nanoseconds gives each call its own file name in the shared cover
            // directory.
            val coverFile = File(coverDir, "${SystemClock.elapsedRealtimeNanos()}.jpg")
            val videoFile = File(path)
            // The cover file is passed to saveCover before its path goes into the returned
            // ExecutorProvider.
            BgmRepository(path).saveCover(coverFile)
            return ExecutorProvider(
                mAVFileInfo.width,
                mAVFileInfo.height,
                videoFile.name,
                path,
                coverFile.toString(),
                mAVFileInfo.duration,
                videoFile.length()
            )
        }
    }

    private fun finishActivity() {
        this.finish()
    }


    private fun processVideoPath(path: String) {
        // Any exception thrown by buildVideoInfo reaches the error consumer instead of crashing,
        // and AutoDispose ties the subscription to this activity's lifecycle.
        Single.fromCallable { buildVideoInfo(path) }
            .subscribeOn(ThreadUtils.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer<ExecutorProvider> {
                val intent = Intent()
                VideoIntents.putVideoResult(intent, it)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }, Consumer<Throwable> {
                // No result is set on this path, so the caller receives RESULT_CANCELED.
                finishActivity()
            })
    }

    private fun startCapture() {
        val intent = Intent(this, BrireRexActivity::class.java).apply {
            // Forwards the duration extra this activity was started with to the capture screen.
            VideoIntents.putVideoDuration(this, VideoIntents.getVideoDuration(this@BrireRexRequestActivity.intent))
        }
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Another request code, a non-OK result or a null intent all end the activity.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            processVideoPath(VideoIntents.getVideoPath(data))
        } else {
            finishActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the capture screen is already open and its result still arrives in
        // onActivityResult, so the permission request and launch must not run again.
        if (savedInstanceState != null) return
        PermissionHelper.request(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), {
            startCapture()
        }, {
            finish()
        })
    }
}
