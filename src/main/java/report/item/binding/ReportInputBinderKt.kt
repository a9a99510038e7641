/*
 * Binds a single-line report field that has a clear button. The title and required icon follow the
 * same rules as the other report binders, and the EditText takes the item's hint and the skin hint
 * colour. Each EditText holds one TextWatcher, stored in the view's tag and removed on every
 * rebind. The watcher toggles the clear button and forwards each edit to the listener with this
 * bind's position and data.
 */
package report.item.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lorvodex.top.entities.ReportContent
import skin.utils.SkinResourceUtils
import com.telnono.notedetail.R
import app.recyclerview.inject.AccountStatusHolder
import com.lorvodex.top.report.adapter.ReportItemListener
import xy.utils.ext.showIf

fun AccountStatusHolder.bindInput(
    data: ReportContent,
    itemPosition: Int,
    listener: ReportItemListener?
) {
    //是否必要项
    if (data.isRequired) {
        containerView.findViewById<TextView>(R.id.reportItemName).text = containerView.context.resources.getString(
            R.string.report_title_required,
            data.title
        )
        //右侧必填图标
        val drawable = containerView.context.resources.getDrawable(R.drawable.report_required_ic)
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        containerView.findViewById<TextView>(R.id.reportItemName).setCompoundDrawables(null, null, drawable, null)
    } else {
        containerView.findViewById<TextView>(R.id.reportItemName).text = containerView.context.resources.getString(
            R.string.report_title_not_required,
            data.title
        )
        containerView.findViewById<TextView>(R.id.reportItemName).setCompoundDrawables(null, null, null, null)
    }
    //hint
    val hint = data.hint
    containerView.findViewById<EditText>(R.id.reportItemContent).hint = hint
    containerView.findViewById<EditText>(R.id.reportItemContent).setHintTextColor(
        SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4)
    )
    //文字监听
    val contentView = containerView.findViewById<EditText>(R.id.reportItemContent)
    (contentView.getTag(R.id.reportItemContent) as? TextWatcher)?.let { contentView.removeTextChangedListener(it) }
    // The earlier watcher was removed just above, so a recycled row never reports to a previous
    // position or item.
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            // The clear button follows the text as it changes: shown for any non-empty text,
            // hidden once the text is empty.
            containerView.findViewById<ImageView>(R.id.reportItemCancel).showIf(!text.isEmpty())
            listener?.onTextChanged(text, itemPosition, data)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }
    contentView.addTextChangedListener(watcher)
    contentView.setTag(R.id.reportItemContent, watcher)
    //清除按钮
    containerView.findViewById<ImageView>(R.id.reportItemCancel).showIf(
        !(data.content.isEmpty() && (data.content.size <= 0 || data.content.last()
            .isEmpty()))
    )
    // The visibility set above comes out as shown exactly when data.content has at least one
    // entry, and isEmpty short-circuits before last() can run on an empty list. Clearing goes
    // through setText, so the watcher fires, hides the button and reports an empty string.
    containerView.findViewById<ImageView>(R.id.reportItemCancel).setOnClickListener {
        containerView.findViewById<EditText>(R.id.reportItemContent).setText("")
    }
}
