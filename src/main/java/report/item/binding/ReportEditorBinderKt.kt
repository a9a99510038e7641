/*
 * Binds a multi-line report field that has a 200-character cap and a live character counter. The
 * title shows a required or optional label, with a trailing icon only when the field is required,
 * and the input gets skin colours and the item's hint. Each EditText holds one TextWatcher, kept
 * in the view's tag under the content view's own id, and every bind swaps it out. A recycled row
 * therefore reports edits only for its current itemPosition and data. Edits pass through
 * afterTextChanged, which trims overflow, refreshes the counter and forwards the text to the
 * listener.
 */
package report.item.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.lorvodex.top.entities.ReportContent
import skin.utils.SkinResourceUtils
import ui.toast.ToastUtils
import com.telnono.notedetail.R
import app.recyclerview.inject.AccountStatusHolder
import com.lorvodex.top.report.adapter.ReportItemListener

fun AccountStatusHolder.bindEditor(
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
        // Bounds must be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws nothing for a drawable whose bounds are empty.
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
        // The end drawable has to be cleared here because a recycled row may have been bound as
        // required before.
        containerView.findViewById<TextView>(R.id.reportItemName).setCompoundDrawables(null, null, null, null)
    }
    containerView.findViewById<EditText>(R.id.reportItemContent).setTextColor(
        SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1)
    )
    containerView.findViewById<EditText>(R.id.reportItemContent).setHintTextColor(
        SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4)
    )

    //hint
    val hint = data.hint
    containerView.findViewById<EditText>(R.id.reportItemContent).hint = hint
    //字数统计
    containerView.findViewById<TextView>(R.id.reportItemContentSize).text = containerView.findViewById<EditText>(R.id.reportItemContent).context.resources.getString(
        R.string.report_text_area_size,
        0
    )
    //文字监听
    (containerView.findViewById<EditText>(R.id.reportItemContent).getTag(R.id.reportItemContent) as? TextWatcher)?.let {
        // Removes the watcher left by an earlier bind of this holder; otherwise each rebind would
        // add another watcher still tied to the old position and data.
        containerView.findViewById<EditText>(R.id.reportItemContent).removeTextChangedListener(it)
    }
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            //超过 200 字时截断
            if (text.length > 200) {
                // Example: pasting until the text reaches 205 characters keeps the first 200;
                // setText re-enters this method at once with 200 characters, which passes the
                // check, sets the counter to 200 and notifies the listener.
                val newText = text.substring(0, 200)
                containerView.findViewById<EditText>(R.id.reportItemContent).setText(newText)
                // Moves the caret to the end of the trimmed text so typing carries on after it.
                containerView.findViewById<EditText>(R.id.reportItemContent).setSelection(containerView.findViewById<EditText>(R.id.reportItemContent).text.length)
                ToastUtils.showNormalCenterRes(R.string.report_text_max_toast)
                return
            }
            // On bind the counter was set to 0 whatever text the field held, so it first shows the
            // real length here, on the next edit.
            containerView.findViewById<TextView>(R.id.reportItemContentSize).text = containerView.findViewById<EditText>(R.id.reportItemContent).context.resources.getString(
                R.string.report_text_area_size,
                containerView.findViewById<EditText>(R.id.reportItemContent).text.length
            )
            // After an overflow this pass returns above; the nested pass reports the trimmed text.
            listener?.onTextChanged(text, itemPosition, data)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
    containerView.findViewById<EditText>(R.id.reportItemContent).addTextChangedListener(watcher)
    // Tagging under the content view's id lets the next bind find and remove this exact watcher.
    containerView.findViewById<EditText>(R.id.reportItemContent).setTag(R.id.reportItemContent, watcher)
}
