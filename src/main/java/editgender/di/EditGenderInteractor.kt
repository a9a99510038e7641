package editgender.di

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.profile.edit.model.EditCommonInfo
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.editgender.EditGenderView
import io.reactivex.Observable
import skin.utils.SkinResourceUtils
import com.lorvodex.xhstheme.R as XhsThemeR

/**
 * The gender sheet's views: the two choices with their check marks, the visibility switch and
 * the title bar.
 */
class EditGenderInteractor(view: EditGenderView) : ViewWrapper<EditGenderView>(view) {

    fun firstGenderButton(): View = view.findViewById(R.id.firstGenderButton)

    fun secondGenderButton(): View = view.findViewById(R.id.secondGenderButton)

    /** The check mark of the first choice. */
    fun firstGenderView(): View = view.findViewById(R.id.firstGenderView)

    /** The check mark of the second choice. */
    fun secondGenderView(): View = view.findViewById(R.id.secondGenderView)

    fun visibilitySwitch(): CompoundButton = view.findViewById(R.id.genderVisibilitySwitch)

    /** The switch's changes by the user, not its state when first shown. */
    fun visibilityChanges(): Observable<Boolean> = visibilitySwitch().checkedChanges().skipInitialValue()

    fun backButton(): View = view.findViewById(R.id.editLeftCancelText)

    fun saveButton(): TextView = view.findViewById(R.id.editRightSaveView)

    /**
     * Save is on once a gender is chosen and the choice or the visibility differs from what the
     * profile holds.
     */
    fun renderState(info: EditCommonInfo, gender: Int, visible: Int) {
        val changed = gender.toString() != info.editInfo?.value || visible != (info.editInfo?.visible ?: 0)
        val canSave = gender in 0..1 && changed
        saveButton().run {
            isEnabled = canSave
            background = SkinResourceUtils.getSkinDrawable(
                if (canSave) R.drawable.matrix_edit_right_save_btn_bg else R.drawable.matrix_edit_right_unsave_btn_bg)
            setTextColor(SkinResourceUtils.getSkinColor(
                if (canSave) XhsThemeR.color.xhsTheme_colorWhitePatch1 else XhsThemeR.color.xhsTheme_colorGrayLevel4))
        }
    }
}
