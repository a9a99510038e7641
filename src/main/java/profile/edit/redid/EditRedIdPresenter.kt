/*
 * Wraps an EditNewRedIdView and exposes its input field, counter, save button, left cancel and
 * close controls, bottom tips and toast as small getters and toggles, so callers never touch view
 * IDs directly. contentChanges is the only path by which typed text leaves this class, as a stream
 * of Content values. The setters hold no state of their own, and none needs to be called in a set
 * order. Each call looks its view up again with findViewById, so every call reflects the current
 * layout.
 */
package profile.edit.redid

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.core.controller.ViewWrapper
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.editredid.EditNewRedIdView
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import skin.utils.SkinResourceUtils
import xy.utils.device.InputUtils
import xy.utils.ext.ViewUtils

class EditRedIdPresenter(view: EditNewRedIdView) : ViewWrapper<EditNewRedIdView>(view) {

    /**
     * Carries one text value emitted by contentChanges.
     */
    class Content(val content: CharSequence)

    /**
     * getRedIdInput and getRedIdEditText both resolve editRedIdEditTv, so callers get the same
     * EditText from either.
     */
    fun getRedIdInput(): EditText {
        return view.findViewById(R.id.editRedIdEditTv)
    }

    fun getRedIdEditText(): EditText {
        return view.findViewById(R.id.editRedIdEditTv)
    }

    fun getRemainNumView(): TextView {
        return view.findViewById(R.id.redIdRemainNum)
    }

    fun getSaveView(): TextView {
        return view.findViewById(R.id.editRightSaveView)
    }

    fun contentChanges(): Observable<Content> {
        // textChanges emits the current text on subscribe. skipInitialValue drops that first
        // emission, so subscribers only see edits made afterwards, not a prefilled or empty
        // starting value.
        return view.findViewById<EditText>(R.id.editRedIdEditTv).textChanges().skipInitialValue().map { Content(it) }
    }

    fun setInputEnabled(enabled: Boolean) {
        // Cursor, focusability and selectability are switched together. With false, the text stays
        // shown but the field cannot take focus or be selected.
        view.findViewById<EditText>(R.id.editRedIdEditTv).isCursorVisible = enabled
        view.findViewById<EditText>(R.id.editRedIdEditTv).isFocusable = enabled
        view.findViewById<EditText>(R.id.editRedIdEditTv).setTextIsSelectable(enabled)
    }

    fun setInputActive(active: Boolean) {
        if (active) {
            InputUtils.showKeyboard(view.findViewById(R.id.editRedIdEditTv))
        } else {
            InputUtils.hideKeyboard(view.findViewById(R.id.editRedIdEditTv))
        }
    }

    fun setSaveEnabled(enabled: Boolean) {
        // The enabled flag, skin background and text colour are set in the same branch, so the
        // button's look always matches whether it can be clicked. The skin resources are read
        // again on each call.
        if (enabled) {
            view.findViewById<TextView>(R.id.editRightSaveView).isEnabled = true
            view.findViewById<TextView>(R.id.editRightSaveView).background = SkinResourceUtils.getSkinDrawable(R.drawable.matrix_edit_right_save_btn_bg)
            view.findViewById<TextView>(R.id.editRightSaveView).setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhitePatch1))
        } else {
            view.findViewById<TextView>(R.id.editRightSaveView).isEnabled = false
            view.findViewById<TextView>(R.id.editRightSaveView).background = SkinResourceUtils.getSkinDrawable(R.drawable.matrix_edit_right_unsave_btn_bg)
            view.findViewById<TextView>(R.id.editRightSaveView).setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel4))
        }
    }

    fun setRemainNumVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.show(view.findViewById(R.id.redIdRemainNum))
        } else {
            ViewUtils.hide(view.findViewById(R.id.redIdRemainNum))
        }
    }

    fun setBottomTipsVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.show(view.findViewById(R.id.editRedIdBottomTips))
        } else {
            ViewUtils.hide(view.findViewById(R.id.editRedIdBottomTips))
        }
    }

    fun setLeftCancelVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.show(view.findViewById<TextView>(R.id.editLeftCancelText))
        } else {
            ViewUtils.hide(view.findViewById<TextView>(R.id.editLeftCancelText))
        }
    }

    fun setLeftCloseVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.show(view.findViewById(R.id.editLeftCloseIcon))
        } else {
            ViewUtils.hide(view.findViewById(R.id.editLeftCloseIcon))
        }
    }

    fun getLeftCloseIcon(): ImageView {
        return view.findViewById(R.id.editLeftCloseIcon)
    }

    fun configureSingleLine() {
        view.findViewById<EditText>(R.id.editRedIdEditTv).apply {
            // Horizontal scrolling together with maxLines = 1 keeps long input on one line that
            // scrolls sideways instead of wrapping.
            setHorizontallyScrolling(true)
            maxLines = 1
        }
    }

    fun setSaveVisible(visible: Boolean) {
        if (visible) {
            ViewUtils.show(view.findViewById(R.id.editRightSaveView))
        } else {
            ViewUtils.hide(view.findViewById(R.id.editRightSaveView))
        }
    }

    fun setToast(notice: String?) {
        // A null, empty or whitespace-only notice only hides the toast view. Its earlier text
        // stays in the view until a non-blank notice replaces it.
        if (notice.isNullOrBlank()) {
            ViewUtils.hide(view.findViewById(R.id.editToastView))
        } else {
            ViewUtils.show(view.findViewById<TextView>(R.id.editToastView))
            view.findViewById<TextView>(R.id.editToastView).text = notice
        }
    }

    /**
     * Resolves the same view that setLeftCancelVisible shows and hides.
     */
    fun getLeftCancelText() = view.findViewById(R.id.editLeftCancelText) as TextView
}
