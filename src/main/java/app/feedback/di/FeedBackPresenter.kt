/*
 * Wraps the feedback view and exposes its widgets as click streams, a text stream and value
 * getters. The constructor lays out the image list horizontally with spacing, and bindAdapter
 * later attaches the adapter and resets the commit button and counter. textChanges holds the input
 * rules: each after-text event trims the content to 100 characters and refreshes the counter. It
 * then enables, selects and colours the commit button by whether the text is blank. contactText
 * and contentText read the fields' current values.
 */
package app.feedback.di

import android.content.res.Resources
import android.util.TypedValue
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import app.core.controller.ViewWrapper
import app.ui.music.DebugInfo
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.lorvodex.top.R
import com.lorvodex.top.feedback.FeedBackView
import io.reactivex.Observable
import skin.utils.SkinResourceUtils
import ui.toast.ToastUtils
import xy.utils.ext.throttleClicks
import com.telnono.index.R as IndexR

class FeedBackPresenter(view: FeedBackView) : ViewWrapper<FeedBackView>(view) {
    init {
        view.findViewById<RecyclerView>(R.id.feedBackImageList)
            .layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // Spacing converts 12dp to pixels with the system display metrics; at density 2.0 that
        // gives 24 px, and toInt truncates any fraction.
        view.findViewById<RecyclerView>(R.id.feedBackImageList)
            .addItemDecoration(
                DebugInfo.Builder()
                    .orientation(RecyclerView.HORIZONTAL)
                    .drawFirst(false)
                    .drawLast(false)
                    .spacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt())
                    .color(SkinResourceUtils.getSkinColor(IndexR.color.xhsTheme_colorTransparent))
                    .build()
            )
    }

    /**
     * The side effects below run only while the stream is subscribed, and each event is passed on
     * unchanged.
     */
    fun textChanges(): Observable<TextViewAfterTextChangeEvent> {
        return view.findViewById<EditText>(R.id.feedBackTextAreaContent)
            .afterTextChangeEvents()
            .map { event ->
                val text = event.editable.toString()
                // Content is limited to 100 characters
                if (text.length > 100) {
                    // setText raises a fresh after-text event, which sees exactly 100 characters,
                    // so the trim does not repeat. Pasting 130 characters keeps the first 100 and
                    // puts the cursor at the end.
                    view.findViewById<EditText>(R.id.feedBackTextAreaContent).setText(text.substring(0, 100))
                    view.findViewById<EditText>(R.id.feedBackTextAreaContent).setSelection(view.findViewById<EditText>(R.id.feedBackTextAreaContent).text.length)
                    ToastUtils.showNormalCenterRes(R.string.report_text_max_toast)
                }
                // The counter reads the field after any trim, so it shows at most 100.
                view.findViewById<TextView>(R.id.feedBackTextAreaContentSize)
                    .text = view.context.resources.getString(
                        R.string.feedback_text_area_size,
                        view.findViewById<EditText>(R.id.feedBackTextAreaContent).text.length
                    )
                // Whitespace-only content counts as empty: the button is disabled, unselected and
                // gray. Otherwise it is enabled, selected and white.
                view.findViewById<TextView>(R.id.feedBackCommit).isEnabled = text.isNotBlank()
                view.findViewById<TextView>(R.id.feedBackCommit).isSelected = text.isNotBlank()
                val colorId = if (text.isNotBlank()) IndexR.color.xhsTheme_colorWhitePatch1
                else IndexR.color.xhsTheme_colorGrayLevel4
                view.findViewById<TextView>(R.id.feedBackCommit)
                    .setTextColor(SkinResourceUtils.getSkinColor(colorId))
                event
            }
    }

    fun backClicks(): Observable<Unit> {
        return view.findViewById<ImageView>(R.id.backBtn).throttleClicks()
    }

    fun commitClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.feedBackCommit).throttleClicks()
    }

    fun contactText(): String {
        return view.findViewById<EditText>(R.id.feedBackContactContent).text.toString()
    }

    fun contentText(): String {
        return view.findViewById<EditText>(R.id.feedBackTextAreaContent).text.toString()
    }

    /**
     * Until the first text event, the commit button is unselected and the counter shows the
     * field's current length, 0 when it is empty.
     */
    fun bindAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.feedBackImageList)
            .adapter = adapter
        view.findViewById<TextView>(R.id.feedBackCommit).isSelected = false
        view.findViewById<TextView>(R.id.feedBackTextAreaContentSize).text =
            view.context.resources.getString(
                R.string.feedback_text_area_size,
                view.findViewById<EditText>(R.id.feedBackTextAreaContent).text.length
            )
    }
}
