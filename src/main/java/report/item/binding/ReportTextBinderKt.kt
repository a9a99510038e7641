package report.item.binding

import android.widget.TextView
import app.entities2.ReportItem
import com.telnono.notedetail.R
import report.item.ReportListener

/**
 * Plain text item: sets title and hint only; itemPosition and listener are not used here.
 */
fun DaggerComponent.bindItemText(
    data: ReportItem,
    itemPosition: Int,
    listener: ReportListener?
) {
    //title
    containerView.findViewById<TextView>(R.id.reportItemName).text = data.title
    //hint
    containerView.findViewById<TextView>(R.id.reportItemContent).text = data.hint
}
