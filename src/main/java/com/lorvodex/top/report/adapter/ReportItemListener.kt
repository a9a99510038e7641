package com.lorvodex.top.report.adapter

import com.lorvodex.top.entities.ReportContent
import com.lorvodex.top.entities.ReportItem

/**
 * What the report form's rows report: a reason picked, a field's text changed, an image slot
 * tapped (-1 being the add button).
 */
interface ReportItemListener {
    fun onReportTypeClicked(position: Int, data: ReportItem)
    fun onTextChanged(text: String, position: Int, data: ReportContent)
    fun onImageClicked(imagePosition: Int, itemPosition: Int, data: ReportContent)
}
