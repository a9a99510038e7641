/*
 * Binds a report type row: it shows the type name, shows the more indicator only when the item has
 * a next level, and makes the whole row report clicks with its position and item.
 */
package report.item.binding

import android.widget.ImageView
import android.widget.TextView
import com.lorvodex.top.entities.ReportItem
import com.telnono.notedetail.R
import app.recyclerview.inject.AccountStatusHolder
import com.lorvodex.top.report.adapter.ReportItemListener
import xy.utils.ext.showIf

fun AccountStatusHolder.bindTypeItem(
    data: ReportItem,
    itemPosition: Int,
    listener: ReportItemListener?
) {
    //title
    containerView.findViewById<TextView>(R.id.reportItemTypeName).text = data.name
    containerView.findViewById<ImageView>(R.id.hasReportMore).showIf(data.hasNext)

    containerView.setOnClickListener {
        listener?.onReportTypeClicked(itemPosition, data)
    }
}
