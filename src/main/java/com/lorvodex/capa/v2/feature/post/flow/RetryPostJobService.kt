package com.lorvodex.capa.v2.feature.post.flow

import android.annotation.TargetApi
import android.app.job.JobParameters
import android.app.job.JobService
import capa.login.switchmap.NoteAutoRetryPost
import app.capa.commons2.CapaLog
import app.capa.commons2.NetworkState

@TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
class RetryPostJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        CapaLog.logDebug("Capa.NoteAutoRetryPost", "onStartJob ${params?.jobId},${Thread.currentThread().name}")
        NetworkState.execute({
            NoteAutoRetryPost.startAutoRetry()
            jobFinished(params, false)
        }, "autoRetry")
        // True keeps the job running after return, since the retry runs through
        // NetworkState.execute; the task finishes the job once the retry has run.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // False: a stopped job is not rescheduled.
        return false
    }
}
