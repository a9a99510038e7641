/*
 * ReportDetailPresenter calls back on this: it pushes the title, the fields, the commit state and
 * results through it, and borrows the activity from it.
 */
package com.lorvodex.top.report

import androidx.appcompat.app.AppCompatActivity
import com.lorvodex.top.entities.ReportContent

/**
 * The report form's screen as its presenter drives it.
 */
interface ReportDetailView {
    fun getActivity(): AppCompatActivity
    fun configError()
    fun updateTitle(title: String)
    fun updateReportContent(reportItems: ArrayList<ReportContent>)
    fun updateItem(reportItems: ArrayList<ReportContent>, position: Int)
    /**
     * bg is a drawable resource id, either the enabled or the disabled confirm background.
     */
    fun updateCommitStatus(bg: Int)
    fun reportResult(isSuccess: Boolean)
    fun dialogShowIf(isShow: Boolean)
}
