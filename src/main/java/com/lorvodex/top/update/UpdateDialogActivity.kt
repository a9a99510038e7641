/*
 * Shows an app-update prompt whose content depends on the state UpdateManager holds when the
 * activity is created: an install button if an APK is already downloaded, the progress view at
 * once if a pending download is running, or an update offer. Clicks are throttled and tied to the
 * activity's lifetime through AutoDispose. The update button goes through checkWifiAndDownload,
 * which asks for confirmation when not on Wi-Fi. startDownload then swaps in the progress view,
 * starts the manager, and follows stateSubject on the main thread to draw progress and launch the
 * installer. The close paths fade the background out before finishing.
 */
package com.lorvodex.top.update

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.uber.autodispose.AutoDispose
import com.lorvodex.top.R
import io.reactivex.android.schedulers.AndroidSchedulers
import app.storage.CacheFileUtils
import app.idle.IdleRunner
import shared.core.app.update.manager.UpdateManager
import app.capa.commons2.NetworkState
import xy.utils.device.ApkFileUtils
import shared.core.utils.ext.CrashSafeConsumer
import xy.utils.ext.throttleClicks
import xy.utils.thread.task.PriorityRunnable
import app.base.FontScaleActivity

/**
 * 升级弹框
 * 非wifi环境下载前提示用户
 */
class UpdateDialogActivity : FontScaleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarMode(1)
        // Passing 0, 0 before super.onCreate suppresses the default window entry animation, so the
        // dialog appears without a slide.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.update_dialog_view)
        // Each creation hands IdleRunner an AutoUpdateTask whose execute calls
        // UpdateManager.checkUpdate, so a fresh check is queued even while the dialog is showing.
        IdleRunner.dispatch(AutoUpdateTask("autoupdate"))
        intent.getStringExtra(SOURCE_PARAM_NAME)
        // A missing extra becomes an empty string, so the isNotEmpty check further down leaves the
        // message alone.
        val contentText = intent.getStringExtra(CONTEXT_TEXT) ?: ""
        val manager = UpdateManager
        // The layout is chosen once from this snapshot; later state changes reach the UI only
        // through the subscriptions made in startDownload.
        val state = manager.stateSubject.value
        // 状态4：已下载完成
        if (state != null && state.status == UpdateManager.STATUS_DOWNLOADED && manager.stateSubject.value?.file != null) {
            // This branch runs only when the status is downloaded and a file is present; a
            // downloaded status with a null file falls through to the update offer.
            findViewById<Button>(R.id.update_button).visibility = View.GONE
            findViewById<Button>(R.id.install_button).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.title_view).setText(R.string.update_downloaded_title)
            findViewById<AppCompatTextView>(R.id.message_view).setText(R.string.update_downloaded_message)
            IS_PRE_DOWNLOAD = true
        } else {
            // Both conditions are needed: a downloading status while isPending is false still
            // shows the normal update prompt rather than the progress view.
            if (manager.stateSubject.value?.status == UpdateManager.STATUS_DOWNLOADING && manager.isPending) {
                // 如果正在下载，则直接进入下载进度
                startDownload()
            } else {
                findViewById<Button>(R.id.update_button).visibility = View.VISIBLE
                findViewById<Button>(R.id.install_button).visibility = View.GONE
                if (CacheFileUtils.isLiteFlavor()) {
                    // lite版本文案
                    findViewById<AppCompatTextView>(R.id.title_view).setText(R.string.update_title_lite)
                    findViewById<AppCompatTextView>(R.id.message_view).setText(R.string.update_message_lite)
                } else {
                    findViewById<AppCompatTextView>(R.id.title_view).setText(R.string.update_title_all)
                    // The message has three sources, and the last one set wins: the intent's
                    // contenttext beats the server's updateInfo message, which beats
                    // update_message_all. For example, a blank server message and no extra leave
                    // the default string.
                    val message = manager.stateSubject.value?.updateInfo?.message
                    if (!message.isNullOrEmpty()) {
                        findViewById<AppCompatTextView>(R.id.message_view).text = manager.stateSubject.value?.updateInfo?.message
                    } else {
                        findViewById<AppCompatTextView>(R.id.message_view).setText(R.string.update_message_all)
                    }
                    if (contentText.isNotEmpty()) {
                        findViewById<AppCompatTextView>(R.id.message_view).text = contentText
                    }
                    findViewById<Button>(R.id.update_button).setText(R.string.update_btn_all)
                }
            }
        }

        // 注册立即更新按钮事件
        findViewById<Button>(R.id.update_button).throttleClicks().`as`(AutoDispose.autoDisposable(this)).subscribe(
            CrashSafeConsumer {
                checkWifiAndDownload()
            })

        // 注册安装按钮，直接拉起安装
        findViewById<Button>(R.id.install_button).throttleClicks().`as`(AutoDispose.autoDisposable(this)).subscribe(
            CrashSafeConsumer {
                val file = UpdateManager.stateSubject.value?.file
                if (file != null) {
                    ApkFileUtils.installApk(this@UpdateDialogActivity, file)
                    finish()
                }
            }
        )
        // Background taps dismiss the dialog only while the progress container is hidden, and
        // take(1) lets just the first such tap start the fade.
        findViewById<FrameLayout>(R.id.background_view).throttleClicks()
            .filter { findViewById<RelativeLayout>(R.id.progress_container).visibility != View.VISIBLE }
            .take(1).`as`(AutoDispose.autoDisposable(this)).subscribe(
            CrashSafeConsumer { fadeOutAndFinish() }
        )

        //注册关闭按钮事件
        findViewById<ImageView>(R.id.close_button).throttleClicks().take(1).`as`(AutoDispose.autoDisposable(this)).subscribe(
            CrashSafeConsumer { fadeOutAndFinish() })

        // 注册弹框关闭按钮
        findViewById<AppCompatImageView>(R.id.dialog_close_button).throttleClicks().take(1).`as`(AutoDispose.autoDisposable(this)).subscribe(
            CrashSafeConsumer { fadeOutAndFinish() }
        )
        // The flag is set only after every click handler is wired.
        manager.isDialogShown = true
    }

    /**
     * This is the idle-time job queued in onCreate; the name it receives is passed straight to
     * PriorityRunnable.
     */
    class AutoUpdateTask constructor(name: String) : PriorityRunnable(name) {
        override fun execute() {
            UpdateManager.checkUpdate()
        }
    }

    /**
     * This fades the background view to transparent over 300 ms and finishes only when the
     * animation ends, so a dismissal is never abrupt.
     */
    private fun fadeOutAndFinish() {
        findViewById<FrameLayout>(R.id.background_view).animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }

                // finish is called only here, so a cancelled fade leaves the activity open.
                override fun onAnimationEnd(animation: Animator?) {
                    finish()
                }
            }).start()
    }

    /**
     * 检查当前网络，如果网络不Wifi,提示用户
     */
    private fun checkWifiAndDownload() {
        // On Wi-Fi the download starts at once, with no prompt.
        if (NetworkState.isWifi) {
            startDownload()
        } else {
            AlertDialog.Builder(this)
                .setTitle(R.string.update_non_wifi_title)
                .setMessage(R.string.update_non_wifi_message)
                .setNegativeButton(R.string.widgets_dialog_btn_cancel) { dialog, _ ->
                    dialog.dismiss()
                    // Cancelling the warning closes the whole update screen, not just the alert.
                    fadeOutAndFinish()
                }
                .setPositiveButton(R.string.update_non_wifi_continue) { dialog, _ ->
                    dialog.dismiss()
                    startDownload()
                }.show()
        }
    }


    /*
     * 启动下载更新
     */
    private fun startDownload() {
        val manager = UpdateManager
        // The manager is told that a download was started before it is asked to begin.
        manager.isDownloadStarted = true
        findViewById<LinearLayout>(R.id.dialog_container).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.progress_container).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.background_view).setBackgroundColor(Color.TRANSPARENT)
        // Once the progress view is up, touches outside the window no longer close the activity,
        // in line with the background-tap filter above.
        setFinishOnTouchOutside(false)

        // A null state counts as STATUS_NONE, so it passes every "below" check and triggers a
        // request.
        val status = manager.stateSubject.value?.status ?: UpdateManager.STATUS_NONE

        // lite包：状态小于2时先请求更新，否则在未下载时开始下载
        if (CacheFileUtils.isLiteFlavor()) {
            // In the lite flavor, a status below ready means that no update information exists
            // yet, so prepareUpdate is asked for it first.
            if (status < UpdateManager.STATUS_READY) {
                manager.prepareUpdate(this, true)
            } else if (manager.stateSubject.value?.status ?: UpdateManager.STATUS_NONE < UpdateManager.STATUS_DOWNLOADING) {
                manager.download(this)
            }
        } else {
            // In the full flavor, there is no prepare step: a download is requested unless the
            // status is already downloading or later, which avoids starting it twice.
            if (status < UpdateManager.STATUS_DOWNLOADING) {
                manager.download(this)
            }
        }

        // 监听进度，如果在下载中，则显示进度条
        manager.stateSubject.observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(CrashSafeConsumer {
                // Only emissions with the downloading status carry progress to show; the other
                // statuses are ignored by this subscriber.
                if (it.status == UpdateManager.STATUS_DOWNLOADING) {
                    val progress = it.progress
                    progress?.apply {
                        // The percentage is downloaded times 100 over total; for example, 3 of 12
                        // gives 300 / 12 = 25, which fills both the bar and the title.
                        val percent = (downloaded * 100 / total).toInt()
                        findViewById<ProgressBar>(R.id.progress_bar).progress = percent
                        findViewById<AppCompatTextView>(R.id.progress_title).text = getString(R.string.update_non_wifi_progress_title, percent)
                    }
                }
            })

        // 监听下载状态，下载完成则自动安装并退出
        manager.stateSubject.observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(CrashSafeConsumer {
                // This second subscriber watches for completion; a downloaded status with a null
                // file leaves the progress view open.
                if (it.status == UpdateManager.STATUS_DOWNLOADED) {
                    val file = it.file
                    file?.let {
                        // 下载完，自动拉起安装
                        ApkFileUtils.installApk(this@UpdateDialogActivity, file)
                        finish() // 完成后自动退出
                    }
                }
            })
    }


    companion object {
        /**
         * These are the intent extra keys read in onCreate.
         */
        private const val SOURCE_PARAM_NAME = "source"
        private const val CONTEXT_TEXT = "contenttext"
        /**
         * This sits in the companion object, so once onCreate sets it, the value outlives this
         * activity instance for the rest of the process.
         */
        private var IS_PRE_DOWNLOAD = false //升级框是否提前下载完
    }
}
