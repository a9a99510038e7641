/*
 * Wraps an edit-name screen's view and gives callers typed access to its child widgets, which are
 * looked up by id on every call rather than cached. Callers drive the screen through boolean
 * setters that show or hide widgets, switch editing on or off, restyle the save button and show a
 * tip. Text edits reach callers through nameChanges, a stream of InputContent values. The class
 * keeps no state of its own besides the wrapped view.
 */
package app.profile.editname

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.editnickname.EditNewNameView
import com.lorvodex.xhstheme.R as XhsThemeR

import app.core.controller.ViewWrapper
import com.jakewharton.rxbinding3.widget.textChanges
import skin.utils.SkinResourceUtils
import xy.utils.device.makeInputEditable
import xy.utils.device.makeInputNonEditable
import xy.utils.ext.hide
import xy.utils.ext.show

class EditNewNamePresenter(view: EditNewNameView) : ViewWrapper<EditNewNameView>(view) {

    /**
     * 输入框编辑时，输入内容的改变
     */
    class InputContent(val content: CharSequence)

    fun findLeftCloseIcon(): ImageView = view.findViewById(R.id.editLeftCloseIcon)

    fun findNewNameEditText(): EditText = view.findViewById(R.id.editNameEditTv)

    fun findRemainNumTv(): TextView = view.findViewById(R.id.remainNum)

    fun findRightSaveView(): TextView = view.findViewById(R.id.editRightSaveView)

    fun findLeftCancelText(): TextView = view.findViewById(R.id.editLeftCancelText)

    // 跳过首次初始化输入框数据
    val nameChanges
        get() = findNewNameEditText()
            .textChanges()
            .skipInitialValue()
            .map {
                // Each later edit is wrapped as InputContent; because nameChanges is a getter,
                // every read builds a new stream on the edit field.
                InputContent(it)
            }

    /**
     * This and the following visibility setters share one pattern: true calls the show extension,
     * false calls hide.
     */
    fun setSaveVisible(visible: Boolean) {
        findRightSaveView().run {
            if (visible)
                show()
            else
                hide()
        }
    }

    fun setCloseIconVisible(visible: Boolean) {
        findLeftCloseIcon().run {
            if (visible)
                show()
            else
                hide()
        }
    }

    fun setCancelTextVisible(visible: Boolean) {
        findLeftCancelText().run {
            if (visible)
                show()
            else
                hide()
        }
    }

    fun setRemainNumVisible(visible: Boolean) {
        findRemainNumTv().run {
            if (visible)
                show()
            else
                hide()
        }
    }

    fun setBottomTipsVisible(visible: Boolean) {
        // The bottom tips view has no finder method, so it is looked up inline here.
        view.findViewById<TextView>(R.id.editNameBottomTips).run {
            if (visible)
                show()
            else
                hide()
        }
    }

    /**
     * 设置编辑框的编辑状态
     */
    fun setNameEditable(editable: Boolean) {
        findNewNameEditText().run {
            if (editable) {
                // Editability is switched through the device extension functions, not by setting
                // flags here.
                makeInputEditable()
            } else {
                makeInputNonEditable()
            }
        }
    }

    /**
     * 初始化EditText输入控制
     */
    fun initEditText() {
        // Horizontal scrolling together with maxLines = 1 keeps a long name on one scrolling line
        // instead of wrapping.
        findNewNameEditText().run {
            // 设置EditText单行输入
            setHorizontallyScrolling(true)
            // 设置为单行显示
            maxLines = 1
        }
    }

    // 提示文案为空时隐藏提示，否则显示
    fun showToast(toast: String?) {
        // Null, empty and whitespace-only tips all hide the view, and its previous text is left in
        // place.
        if (toast.isNullOrBlank()) {
            view.findViewById<TextView>(R.id.editToastView).hide()
        } else {
            view.findViewById<TextView>(R.id.editToastView).run {
                show()
                text = toast
            }
        }
    }

    /**
     * 更新保存按钮状态
     */
    fun updateSaveButton(canSave: Boolean) {
        // The two states differ in enabled flag, background drawable and text colour; all styling
        // is read through SkinResourceUtils, so it follows the current skin.
        if (canSave) {
            findRightSaveView().run {
                isEnabled = true
                background = SkinResourceUtils.getSkinDrawable(R.drawable.matrix_edit_right_save_btn_bg)
                setTextColor(SkinResourceUtils.getSkinColor(XhsThemeR.color.xhsTheme_colorWhitePatch1))
            }
        } else {
            findRightSaveView().run {
                isEnabled = false
                background = SkinResourceUtils.getSkinDrawable(R.drawable.matrix_edit_right_unsave_btn_bg)
                setTextColor(SkinResourceUtils.getSkinColor(XhsThemeR.color.xhsTheme_colorGrayLevel4))
            }
        }
    }

    /**
     * Unlike setNameEditable, this sets cursor visibility, focusability and text selectability
     * directly from the one flag.
     */
    fun setInputEnabled(enabled: Boolean) {
        findNewNameEditText().run {
            isCursorVisible = enabled
            isFocusable = enabled
            setTextIsSelectable(enabled)
        }
    }
}
