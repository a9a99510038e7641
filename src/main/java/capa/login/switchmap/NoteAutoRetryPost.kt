/*
 * Finds posts left stuck in the uploading state and resubmits those that still qualify, either
 * right away on a background thread or later through a JobScheduler job. collectPendingPosts picks
 * uploading image and video sessions from PostSessionManager. shouldAutoRetry then filters them by
 * post status, source validity, composite failure count and network type. startAutoRetry runs both
 * filters and posts every session that passes. The local RetryReceiver and RetryPostTask both end
 * in startAutoRetry, and scheduleRetry books a job only while collectPendingPosts finds at least
 * one candidate.
 */
package capa.login.switchmap

import android.annotation.SuppressLint
import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.capa.commons.CapaPreferenceUtils
import app.capa.commons2.CapaLog
import app.capa.commons2.ContextUtils
import app.entities2.PostFailReason
import app.capa.commons2.NetworkState
import app.util.thread.ThreadUtils
import capa.audio.publish.PostSessionManager
import capa.post.session.PostSession
import capa.post.util.PostUtils
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.capa.v2.feature.post.flow.RetryPostJobService
import xy.utils.thread.task.PriorityRunnable
import java.io.File

object NoteAutoRetryPost {
    const val TAG = "Capa.NoteAutoRetryPost"
    /**
     * Kept as one instance so that unregisterRetryReceiver removes the same object that was
     * registered.
     */
    private var retryReceiver = RetryReceiver()
    private const val VIDEO_COMPOSITE_FAILED_LIMIT = 50
    /**
     * 50 MiB, which is 52,428,800 bytes; videos above this size are only retried over Wi-Fi.
     */
    private const val LARGE_FILE_THRESHOLD = 1024 * 1024 * 50L
    private const val RETRY_JOB_ID = 9001

    private fun collectPendingPosts(): List<PostSession> {
        val sessionList = ArrayList<PostSession>()
        val allSessionList = PostSessionManager.getAllSessions()
        if (allSessionList.isEmpty()) {
            return sessionList
        } else {
            for (postSession in allSessionList) {
                // Only sessions whose fail reason is POST_UPLOADING are kept; sessions that are
                // neither image nor video are dropped as well.
                if (postSession.failReason !== PostFailReason.POST_UPLOADING) {
                    continue
                }
                if (postSession.isImagePost()) {
                    sessionList.add(postSession)
                } else if (postSession.isVideoPost()) {
                    sessionList.add(postSession)
                }
            }
        }

        return sessionList;
    }

    private fun shouldAutoRetry(postSession: PostSession): Boolean {
        // A session that is still posting or still processing its video is skipped, so it is never
        // submitted twice.
        if (postSession.postStatus == "post_status_inprogress"
            || postSession.postStatus == "process_video_inprogress"
        ) {
            return false
        }
        if (postSession.isImagePost() && PostUtils.hasValidImages(postSession)) {
            return true
        }
        // 视频
        if (postSession.isVideoPost()) {
            if (PostUtils.hasEnoughStorage()) {
                return false
            }
            if (!PostUtils.hasValidVideoSource(postSession)) {
                return false
            }
            val sdkVersion = Build.VERSION.SDK_INT
            // android 7.0 及以下，视频合成失败次数超过上限时不再自动重试
            if (sdkVersion <= 24) {
                // The key is the prefix plus the hash code of the video path; when the path is
                // null the key ends in "null", so all such sessions share one counter.
                val failedTimesPath = "pref_video_composite_times" + postSession.reportModel.reportVideoModel?.path?.hashCode()
                val failedTimes = CapaPreferenceUtils.getInt(failedTimesPath, 0)
                CapaLog.logDebug(TAG, "shouldAutoRetry path ${postSession.reportModel.reportVideoModel?.path} failedTimes =$failedTimes")
                // The check is strictly greater than, so 50 failures still allow a retry and 51
                // stop it.
                if (failedTimes > VIDEO_COMPOSITE_FAILED_LIMIT) {
                    return false
                }
            }
            val networkState = NetworkState
            // On Wi-Fi any video size is retried.
            if (networkState.isWifi) {
                return true
            } else {
                val video = postSession.reportModel.reportVideoModel
                video?.path?.let {
                    if (networkState.isConnected()) {
                        // File.length() returns 0 for a missing file, so a missing file passes
                        // this check. On mobile data a 40 MiB video is retried but a 60 MiB one is
                        // not.
                        if (File(it).length() <= LARGE_FILE_THRESHOLD) {
                            return true
                        }
                    }
                }
            }
        }

        // Images without valid images, and any other post type, end here.
        return false
    }

    @SuppressLint("CheckResult")
    fun submitRetryTask(app: Application) {
        val task = RetryPostTask("RetryPost")
        ThreadUtils.execute(task)
    }

    fun unregisterRetryReceiver() {
        // A failed unregister is logged and does not propagate.
        try {
            LocalBroadcastManager.getInstance(CapaApplication.app).unregisterReceiver(retryReceiver)
        } catch (e: IllegalArgumentException) {
            CapaLog.logDebug(TAG, e.message ?: "IllegalArgumentException")
        }
    }

    /**
     * The deadline is used as the minimum latency in milliseconds, and an equal override deadline
     * lets the job run once that latency has passed without waiting for the network condition.
     */
    fun scheduleRetry(app: Application, deadline: Long) {
        // JobScheduler is only available from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val list = collectPendingPosts()
            if (list.isEmpty()) {
                return
            }
            CapaLog.logDebug(TAG, "schedule deadline $deadline")
            val scheduler = ContextUtils.getSystemServiceSafely(app, Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // The fixed job id means a new schedule replaces any pending retry job instead of
            // adding a second one.
            val jobInfo = JobInfo.Builder(RETRY_JOB_ID, ComponentName(app, RetryPostJobService::class.java))
                .setOverrideDeadline(deadline).setMinimumLatency(deadline).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()
            val result = scheduler.schedule(jobInfo)
            CapaLog.logDebug(TAG, "scheduleRetry result=$result")
        }
    }

    /**
     * 自动重发所有满足条件的待发布笔记，无网络或没有待发布笔记时返回 false
     */
    fun startAutoRetry(): Boolean {
        // Checked before collecting, so with no connection no session is examined at all.
        if (!NetworkState.isConnected()) {
            return false
        }
        val list = collectPendingPosts()
        if (list.isEmpty()) return false
        CapaLog.logDebug(TAG, "tryPost size=" + list.size)
        val realList = ArrayList<PostSession>()
        for (postSession in list) {
            // 按照视频网络条件做判断
            if (shouldAutoRetry(postSession)) {
                realList.add(postSession)
            }
        }
        for (postSession in realList) {
            val post = Controller.FrequencyGuard.create(postSession)
            CapaLog.logDebug(TAG, "auto postNote $postSession")
            post.postNote(CapaApplication.app)
        }
        // Returns true even when no session passed shouldAutoRetry.
        return true
    }

    fun reset() {
    }

    class RetryPostTask(name: String) : PriorityRunnable(name) {
        override fun execute() {
            // Any exception from the retry is printed and swallowed, so it never escapes the
            // thread pool task.
            try {
                    startAutoRetry()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /** A local broadcast asking for the pending posts to be retried now. */
    class RetryReceiver : BroadcastReceiver() {
        /**
         * Hands the work to ThreadUtils so the session checks and posting do not run inside the
         * broadcast callback.
         */
        override fun onReceive(context: Context, intent: Intent) = submitRetryTask(CapaApplication.app)
    }

}
