/*
 * Binds the avatar row of the edit-profile list. It shows the title string resource and the
 * current avatar image taken from the row's field value. Clicks go out through itemClick, which
 * EditAvatarClickProvider hands on to the avatar controller.
 */
package app.profile.edit.avatar

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.profile.edit.model.EditCommonInfo
import app.recyclerview.inject.AccountStatusHolder
import com.drakeet.multitype.ItemViewBinder
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.top.profile.R
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.throttleClicks

/**
 * The avatar row of the edit-profile list: its title and the current avatar; a click is handed on
 * through [itemClick].
 */
class ProfileBinder : ItemViewBinder<EditCommonInfo, AccountStatusHolder>() {

    val itemClick: PublishSubject<EditCommonInfo> = PublishSubject.create()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder =
        AccountStatusHolder(inflater.inflate(R.layout.matrix_edit_profile_avatar_item_view, parent, false))

    override fun onBindViewHolder(holder: AccountStatusHolder, item: EditCommonInfo) {
        holder.itemView.findViewById<TextView>(R.id.editTitle).text = holder.context.getString(item.title)
        // A blank or missing value leaves the avatar view as it was, so no empty URI is loaded.
        item.editInfo?.value?.takeIf { it.isNotBlank() }?.let {
            holder.itemView.findViewById<SimpleDraweeView>(R.id.editAvatarView).setImageURI(it)
        }
        // Clicks are throttled, and each one emits the item bound at that time into the shared
        // subject.
        holder.itemView.throttleClicks().map { item }.subscribe(itemClick)
    }
}
