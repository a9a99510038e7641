/*
 * Embeds a year-month-day wheel picker in this layout once it is inflated, and republishes each
 * date the user scrolls to through a subject. The picker is built in onFinishInflate, attached to
 * the dataPickerHolder frame, stripped of its own top bar and shown at once, so the layout must
 * contain that frame.
 */
package com.lorvodex.top.profile.edit.editbirthday

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.profile.editdescription.callback.DateCallbackAdapter
import skin.utils.SkinResourceUtils
import xy.utils.ext.ViewUtils
import com.contrarywind.view.WheelView
import com.lorvodex.xhstheme.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Calendar
import java.util.Date

class EditNewBirthdayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(
        context,
        attrs,
        defStyle
    ) {
    var timePickerView: TimePickerView? = null
    /**
     * A PublishSubject has no initial value and emits only to current subscribers, so a subscriber
     * sees dates only after its first scroll change.
     */
    private val dateSelectObservable: Subject<Date> = PublishSubject.create()

    fun getDateSelectObservable(): Subject<Date> {
        return dateSelectObservable
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val startDate: Calendar = Calendar.getInstance()
        val endDate: Calendar = Calendar.getInstance()
        // Only the year is changed, so the range starts on today's month and day in 1949; on 15
        // March the earliest date is 15 March 1949, and the latest is now.
        startDate.set(Calendar.YEAR, 1949)
        // Selection changes reach the subject's onNext through DateCallbackAdapter, so each change
        // emits one Date.
        timePickerView =
            TimePickerBuilder(
                context,
                null
            ).setTextColorCenter(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel1))
                .setTextColorOut(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel3))
                .setDividerColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel5))
                .setOutSideColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite))
                .setBgColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite))
                .setRangDate(startDate, endDate).setTimeSelectChangeListener(DateCallbackAdapter(dateSelectObservable::onNext))
                .isCyclic(false).setItemVisibleCount(7).isAlphaGradient(true).setContentTextSize(18).setLineSpacingMultiplier(3f)
                .setDecorView(findViewById<FrameLayout>(com.lorvodex.top.profile.R.id.dataPickerHolder)).build()
        // The picker is embedded in this layout, so its own top bar is not shown.
        timePickerView?.findViewById(com.lorvodex.top.profile.R.id.rv_topbar)?.let { ViewUtils.hide(it) }
        // Sets the year, month and day wheels to normal weight; ids that are missing or not a
        // WheelView are skipped.
        intArrayOf(
            com.lorvodex.top.profile.R.id.year,
            com.lorvodex.top.profile.R.id.month,
            com.lorvodex.top.profile.R.id.day
        ).forEach {
            timePickerView?.findViewById(it)?.let { view ->
                (view as? WheelView)?.apply {
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }

            }
        }
        timePickerView?.show(false)
    }
}
