package report.item.binding

import android.widget.ImageView
import android.widget.TextView
import app.entities2.ReportType
import com.telnono.notedetail.R
import report.item.ReportListener
import xy.utils.ext.visibleOrGone

fun CapaToast.bindTypeItem(
    data: ReportType,
    itemPosition: Int,
    listener: ReportListener?
) {
    //title
    containerView.findViewById<TextView>(R.id.reportItemTypeName).text = data.name
    // The more arrow shows only when this type has a next level.
    containerView.findViewById<ImageView>(R.id.hasReportMore).visibleOrGone(data.hasNext)

    // The whole row is clickable and passes its position together with the type.
    containerView.setOnClickListener {
        listener?.onTypeClick(itemPosition, data)
    }
}
