/*
 * Shows location rows, each with a name, a selected mark and an icon that switches to the
 * illegal-info drawable when the item is in error. Throttled taps on a row push that row's
 * LocationItem into one shared PublishSubject, which callers read through getSubject(). A full
 * bind runs bindData, while a "location" payload refreshes only the name and selection.
 */
package app.profile.editlocation.currentlocation.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.recyclerview.base.BaseAdapter2
import app.recyclerview.inject.AccountStatusHolder
import com.lorvodex.top.profile.R
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.matrix_current_location_item_layout.view.*
import app.profile.edit.entities.LocationItem
import skin.utils.SkinResourceUtils
import xy.utils.ext.setVisible
import xy.utils.ext.throttleClicks

class CurrentLocationAdapter : BaseAdapter2<LocationItem, AccountStatusHolder>() {

    fun getSubject() = subject

    /**
     * The whole adapter has one subject, and every bound row sends its item here.
     */
    private val subject: PublishSubject<Any> = PublishSubject.create<Any>()

    override fun bindData(holder: AccountStatusHolder, item: LocationItem) {
        val locationName = holder.itemView.locationName
        locationName.text = item.mCountry
        holder.itemView.locationIsSelected.setVisible(item.isSelect)
        // mIsError picks the icon. False gives the location drawable and true gives the
        // illegal-info one, both resolved through SkinResourceUtils.
        holder.itemView.locationIcon.background = if (!item.mIsError) {
            SkinResourceUtils.getSkinDrawable(R.drawable.matrix_profile_find_friend_location_icon)
        } else {
            SkinResourceUtils.getSkinDrawable(com.lorvodex.xhstheme.R.drawable.xhs_theme_icon_illegal_info)
        }
        // Each bind subscribes this row's click stream to the subject again, and maps each tap to
        // the item passed to this bind.
        holder.itemView.currentLocationLayout.throttleClicks().map { item }.subscribe(subject)
    }

    override fun onBindViewHolder(holder: AccountStatusHolder, item: LocationItem, payloads: List<Any>) {
        // With no payload, the base class does a full rebind, which ends in bindData.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        } else {
            // Partial update: refresh only the location name and selection state
            if (payloads[0] == "location") {
                val locationName = holder.itemView.locationName
                locationName.text = item.mCountry
                holder.itemView.locationIsSelected.setVisible(item.isSelect)
                holder.itemView.currentLocationLayout.throttleClicks().map { item }.subscribe(subject)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        val view = inflater.inflate(R.layout.matrix_current_location_item_layout, parent, false)
        return AccountStatusHolder(view)
    }

}
