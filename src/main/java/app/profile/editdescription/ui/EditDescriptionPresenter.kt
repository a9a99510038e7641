package app.profile.editdescription.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.controller.ViewWrapper
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.editdescription.EditDescriptionView
import io.reactivex.Observable
import skin.utils.SkinResourceUtils
import xy.utils.device.makeInputEditable
import xy.utils.device.makeInputNonEditable
import xy.utils.ext.showIf
import com.lorvodex.xhstheme.R as XhsThemeR

/**
 * The description sheet's views: the title bar, the input with its count, the read-only text of a
 * locked bio and the notice.
 */
class EditDescriptionPresenter(view: EditDescriptionView) : ViewWrapper<EditDescriptionView>(view) {

    fun titleView(): TextView = view.findViewById(R.id.editDescTitle)

    fun editText(): EditText = view.findViewById(R.id.editDescEditTv)

    fun remainCountView(): TextView = view.findViewById(R.id.editDescRemainNum)

    fun saveButton(): TextView = view.findViewById(R.id.editRightSaveView)

    fun backButton(): View = view.findViewById(R.id.editLeftCloseIcon)

    fun cancelButton(): View = view.findViewById(R.id.editLeftCancelText)

    fun textChanges(): Observable<TextViewTextChangeEvent> = editText().textChangeEvents()

    fun setNotice(notice: String?) {
        view.findViewById<TextView>(R.id.editToastView).showIf(!notice.isNullOrBlank()) { text = notice }
    }

    fun setEditVisible(visible: Boolean) = editText().showIf(visible)

    /** A locked bio shows as plain text in place of the input. */
    fun setReadOnlyVisible(visible: Boolean) =
        view.findViewById<TextView>(R.id.editDescReadOnly).showIf(visible)

    fun setRemainCountVisible(visible: Boolean) = remainCountView().showIf(visible)

    fun setHintVisible(visible: Boolean) = view.findViewById<TextView>(R.id.editDescBottomTips).showIf(visible)

    fun setSaveEnabled(enabled: Boolean) {
        saveButton().isEnabled = enabled
    }

    /** A changed bio turns the save button to its active look. */
    fun setDirty(dirty: Boolean) {
        saveButton().run {
            background = SkinResourceUtils.getSkinDrawable(
                if (dirty) R.drawable.matrix_edit_right_save_btn_bg else R.drawable.matrix_edit_right_unsave_btn_bg)
            setTextColor(SkinResourceUtils.getSkinColor(
                if (dirty) XhsThemeR.color.xhsTheme_colorWhitePatch1 else XhsThemeR.color.xhsTheme_colorGrayLevel4))
        }
    }

    /** Keeps the read-only text the same as the input. */
    fun onTextChanged(text: CharSequence) {
        view.findViewById<TextView>(R.id.editDescReadOnly).text = text
    }

    fun setEditAllowed(allowed: Boolean) {
        if (allowed) editText().makeInputEditable() else editText().makeInputNonEditable()
    }
}
