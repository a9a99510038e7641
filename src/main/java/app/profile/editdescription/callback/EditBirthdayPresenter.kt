/*
 * Wraps the birthday sheet view for its controller. It exposes the date wheels' selections as an
 * Observable, turns the wheels and sets the date text, and returns the cancel and save buttons. It
 * also switches the save button between its active and inactive skin drawable and text colour.
 */
package app.profile.editdescription.callback

import android.view.View
import android.widget.TextView
import app.core.controller.ViewWrapper
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.editbirthday.EditNewBirthdayView
import io.reactivex.Observable
import skin.utils.SkinResourceUtils
import java.util.Calendar
import java.util.Date
import com.lorvodex.xhstheme.R as XhsThemeR

/**
 * The birthday sheet's views: the date wheels, the chosen date and the title bar.
 */
class EditBirthdayPresenter(view: EditNewBirthdayView) : ViewWrapper<EditNewBirthdayView>(view) {

    fun dateChanges(): Observable<Date> = view.getDateSelectObservable().hide()

    /** Turns the wheels to the date. */
    fun showDate(date: Date) {
        // timePickerView may be null, and then nothing is set.
        view.timePickerView?.setDate(Calendar.getInstance().apply { time = date })
    }

    fun setDateText(text: String) {
        view.findViewById<TextView>(R.id.editBirthdayValue).text = text
    }

    fun cancelButton(): View = view.findViewById(R.id.editLeftCancelText)

    fun saveButton(): TextView = view.findViewById(R.id.editRightSaveView)

    fun setSaveEnabled(enabled: Boolean) {
        // Background and text colour come from SkinResourceUtils, so both looks follow the current
        // skin; isEnabled alone decides whether clicks are accepted.
        saveButton().run {
            isEnabled = enabled
            background = SkinResourceUtils.getSkinDrawable(
                if (enabled) R.drawable.matrix_edit_right_save_btn_bg else R.drawable.matrix_edit_right_unsave_btn_bg)
            setTextColor(SkinResourceUtils.getSkinColor(
                if (enabled) XhsThemeR.color.xhsTheme_colorWhitePatch1 else XhsThemeR.color.xhsTheme_colorGrayLevel4))
        }
    }
}
