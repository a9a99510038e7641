/*
 * Fills a plain text row: the title goes straight into the name view and the hint into the content
 * view, with none of the required or optional title formatting.
 */
package report.item.binding

import android.widget.TextView
import com.lorvodex.top.entities.ReportContent
import com.telnono.notedetail.R
import app.recyclerview.inject.AccountStatusHolder
import com.lorvodex.top.report.adapter.ReportItemListener

fun AccountStatusHolder.bindItemText(
    data: ReportContent,
    itemPosition: Int,
    listener: ReportItemListener?
) {
    //title
    containerView.findViewById<TextView>(R.id.reportItemName).text = data.title
    //hint
    containerView.findViewById<TextView>(R.id.reportItemContent).text = data.hint
}
