/*
 * Fills the rows of the profile editing list: each row shows a title string resource and either
 * its current value or a field-specific hint. Taps on any row are sent as that row's data through
 * one shared subject. Dividers, line count, alignment and the skin badge are all chosen from the
 * title resource id, so that id works as the row type.
 */
package app.profile.edit

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.recyclerview.inject.AccountStatusHolder
import com.lorvodex.top.profile.R
import app.recyclerview.base.BaseAdapter2
import app.storage3.KeyValueStore
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.matrix_edit_profile_new_item_view.view.*
import app.profile.edit.model.EditCommonInfo
import skin.utils.SkinResourceUtils
import xy.utils.ext.ViewUtils.hide
import xy.utils.ext.ViewUtils.show
import xy.utils.ext.throttleClicks

class EditProfileItemBinder : BaseAdapter2<EditCommonInfo, AccountStatusHolder>(){

    /**
     * Emits the bound item on each throttled row tap, for listeners outside the adapter.
     */
    val itemClick = PublishSubject.create<EditCommonInfo>()

    override fun bindData(viewHolder: AccountStatusHolder, itemInfo: EditCommonInfo) {
        // The skin row gets a divider above it instead of below. Its badge shows only while the
        // stored flag is unset and the row has no value: with the flag false and value "" it
        // shows, and with a value of "x" it hides.
        if(itemInfo.title == R.string.matrix_profile_my_skin){
            if(!KeyValueStore.getDefault().getBoolean("has_show_skin_info", false) &&
                    itemInfo.editInfo?.value.isNullOrBlank()){
                show(viewHolder.itemView.editSkinView)
            }else{
                hide(viewHolder.itemView.editSkinView)
            }
            show(viewHolder.itemView.editTopDivider)
            hide(viewHolder.itemView.editBottomDivider)
        }else{
            hide(viewHolder.itemView.editTopDivider)
            show(viewHolder.itemView.editBottomDivider)
            hide(viewHolder.itemView.editSkinView)
        }
        viewHolder.itemView.editTitle.text = viewHolder.context.getString(itemInfo.title)

        // Signature rows may wrap to two start-aligned lines; every other value is one line
        // aligned to the end.
        if(itemInfo.title == R.string.matrix_ed_sign || itemInfo.title == R.string.matrix_ed_brand_sign){
            viewHolder.itemView.editInfo.maxLines = 2
            viewHolder.itemView.editInfo.gravity = Gravity.START
        }else{
            viewHolder.itemView.editInfo.maxLines = 1
            viewHolder.itemView.editInfo.gravity = Gravity.END
        }
        // Null info and blank info both fall back to the hint; non-blank values are trimmed before
        // display.
        if(itemInfo.editInfo == null){
            bindHint(itemInfo.title,viewHolder)
        }
        itemInfo.editInfo?.let {
            if (it.value.isNotBlank()) {
                if (itemInfo.title == R.string.matrix_ed_xingbie)
                    // Gender is stored as a number string: "0" shows the male label, "1" the
                    // female label, and any other number shows the gender hint.
                    when (it.value.toInt()) {
                        0 -> viewHolder.itemView.editInfo.text = viewHolder.context.getString(R.string.login_male)
                        1 -> viewHolder.itemView.editInfo.text = viewHolder.context.getString(R.string.login_female)
                        else -> viewHolder.itemView.editInfo.hint = viewHolder.context.getString(R.string.matrix_new_profile_hint_info_gender)
                    }
                else
                    viewHolder.itemView.editInfo.text = it.value.trim()
            } else {
                bindHint(itemInfo.title, viewHolder)
            }
        }

        // Maps each throttled tap to this row's data; a tap on the skin row also hides its badge
        // right away.
        viewHolder.itemView.throttleClicks().map { itemInfo }
                .doOnNext { if(itemInfo.title == R.string.matrix_profile_my_skin) hide(viewHolder.itemView.editSkinView) }
                .subscribe(itemClick)

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        // attachToRoot is false because the RecyclerView adds the view itself; parent is passed
        // only for layout params.
        val itemView = inflater.inflate(R.layout.matrix_edit_profile_new_item_view, parent, false)
        return AccountStatusHolder(itemView)
    }

    private fun bindHint(title :Int,viewHolder: AccountStatusHolder) {
        viewHolder.itemView.editInfo.setHintTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3))
        // Clearing the text keeps a recycled holder from showing an earlier row's value beside the
        // hint.
        viewHolder.itemView.editInfo.text = ""
        // Titles with no case here, such as the skin row, keep whatever hint the view already had.
        when (title) {
            R.string.matrix_ed_nickname,
            R.string.matrix_ed_brand_nickname,
            R.string.matrix_profile_red_id_title -> {
                viewHolder.itemView.editInfo.hint = viewHolder.context.getString(R.string.matrix_profile_hint_info_not_write)
            }
            R.string.matrix_ed_sign -> {
                viewHolder.itemView.editInfo.hint = viewHolder.context.getString(R.string.matrix_new_profile_hint_info_desc)
            }
            R.string.matrix_ed_brand_sign -> {
                viewHolder.itemView.editInfo.hint = viewHolder.context.getString(R.string.matrix_new_profile_hint_brand_info_desc)
            }
            R.string.matrix_ed_xingbie -> {
                viewHolder.itemView.editInfo.hint = viewHolder.context.getString(R.string.matrix_new_profile_hint_info_gender)
            }
            R.string.matrix_profile_ed_birthday ->{
                viewHolder.itemView.editInfo.hint = viewHolder.context.getString(R.string.matrix_new_profile_hint_info_birthday)
            }
            R.string.matrix_profile_chose_address -> {
                viewHolder.itemView.editInfo.hint = viewHolder.context.getString(R.string.matrix_new_profile_hint_info_location)
            }
        }

    }
}
