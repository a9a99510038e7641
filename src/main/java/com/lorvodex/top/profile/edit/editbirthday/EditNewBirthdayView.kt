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
import l.c.a.c.b
import l.c.a.g.c
import p.a.g1.e
import p.a.g1.i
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
    var timePickerView: c? = null
    /**
     * Every date the picker reports is pushed here, and callers subscribe through
     * getDateSelectObservable().
     */
    private val dateSelectObservable: i<Date> = e.r8()

    fun getDateSelectObservable(): i<Date> {
        return dateSelectObservable
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both calendars start at the current moment; only the start year is moved back, so the
        // range runs from 1949 to today.
        val startDate: Calendar = Calendar.getInstance()
        val endDate: Calendar = Calendar.getInstance()
        startDate.set(Calendar.YEAR, 1949)
        timePickerView =
            b(
                context,
                null
            ).B(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel1))
                .C(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel3))
                .n(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel5))
                .w(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite))
                .h(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite))
                .x(startDate, endDate).E(DateCallbackAdapter(dateSelectObservable::onNext))
                .e(false).q(7).c(true).k(18).t(3f)
                .m(findViewById<FrameLayout>(com.lorvodex.top.profile.R.id.dataPickerHolder)).b()
        // The picker is embedded in this layout, so its own top bar is not shown.
        timePickerView?.i(com.lorvodex.top.profile.R.id.rv_topbar)?.let { ViewUtils.hide(it) }
        // The year, month and day wheels are switched to the normal typeface, replacing whatever
        // style the picker applies by default.
        intArrayOf(
            com.lorvodex.top.profile.R.id.year,
            com.lorvodex.top.profile.R.id.month,
            com.lorvodex.top.profile.R.id.day
        ).forEach {
            timePickerView?.i(it)?.let { view ->
                (view as? WheelView)?.apply {
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }

            }
        }
        timePickerView?.A(false)
    }
}
