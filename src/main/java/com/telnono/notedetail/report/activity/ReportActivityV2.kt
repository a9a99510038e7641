package com.telnono.notedetail.report.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.log2.AppLog
import app.network.config.ServiceLocator
import com.lorvodex.top.entities.ReportBean
import com.lorvodex.top.entities.ReportItem
import com.lorvodex.top.report.activity.ReportDetailActivity
import com.lorvodex.top.report.repository.ReportApi
import com.lorvodex.top.report.repository.ReportRepository
import com.lorvodex.xhstheme.arch.BaseActivity
import com.telnono.notedetail.R
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.toast.ToastUtils
import java.util.UUID

/**
 * The report reasons for a target (extras "type": note or user, "id": its id), as the server
 * offers them. A reason with a form goes on to the report form (ReportDetailActivity), one without
 * is sent at once.
 */
class ReportActivityV2 : BaseActivity() {

    private val type: String get() = intent.getStringExtra("type") ?: "note"
    private val targetId: String get() = intent.getStringExtra("id") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.report_reasons_layout)
        findViewById<TextView>(R.id.reportReasonsBack).setOnClickListener { finish() }
        ServiceLocator.createService(ReportApi::class.java).reasons(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ showReasons(it) }, { AppLog.errorAppThrowable("reasons", it) })
    }

    private fun showReasons(reasons: List<ReportItem>) {
        val list = findViewById<LinearLayout>(R.id.reportReasonList)
        list.removeAllViews()
        reasons.forEach { reason ->
            val row = LayoutInflater.from(this).inflate(R.layout.report_reason_item, list, false) as TextView
            row.text = reason.name
            row.setOnClickListener { pick(reason) }
            list.addView(row)
        }
    }

    private fun pick(reason: ReportItem) {
        val bean = ReportBean(
            targetId, reason.type, reason.name, if (type == "note") targetId else "",
            if (type == "user") targetId else "", reason.contents, reason.name, type
        )
        if (reason.hasNext) {
            ReportDetailActivity.start(this, bean, UUID.randomUUID().toString(), false)
            return
        }
        ReportRepository.submitReport(this, bean, emptyList())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({
                ToastUtils.showNormalCenterRes(R.string.report_reason_sent)
                finish()
            }, { AppLog.errorAppThrowable("report", it) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The form reports its outcome under request code 123; a sent report closes this page too.
        if (requestCode == 123 && resultCode == RESULT_OK && data?.getBooleanExtra("is_Success", false) == true) {
            finish()
        }
    }
}
