/*
 * Binds country, province and city rows of a location list and reports row clicks.
 * onCreateViewHolder inflates the row, onBindViewHolder fills it through bindData according to the
 * item's type, and payload refreshes update only the text and indicators without adding click
 * handling. Every row's clicks feed one shared PublishSubject, reached through getSubject.
 */
package app.profile.edit.locationdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.profile.edit.location.entities.City
import app.profile.edit.location.entities.Country
import app.profile.edit.location.entities.Province
import app.recyclerview.inject.AccountStatusHolder
import com.drakeet.multitype.ItemViewBinder
import com.lorvodex.top.profile.R
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks

/**
 * Items are typed as Any so one binder serves all three levels; any other type gets no view data
 * but still gets click wiring.
 */
class LocationItemBinder : ItemViewBinder<Any, AccountStatusHolder>() {

    /**
     * Shared by every bound row; as a PublishSubject it gives a subscriber only clicks emitted
     * after it subscribes.
     */
    private val subject = PublishSubject.create<Any>()

    override fun onBindViewHolder(holder: AccountStatusHolder, item: Any) {
        when (item) {
            is Country -> {
                bindData(holder, item.name, item.isChose, item.isSelect, item.administrative_area?.size ?: 0 > 0)
            }
            is Province -> {
                bindData(holder, item.name, item.isChose, item.isSelect, item.sub_administrative_area?.size ?: 0 > 0)
            }
            is City -> {
                // Cities always pass false, so their hasNext arrow stays hidden.
                bindData(holder, item.name, item.isChose, item.isSelect, false)
            }
        }
        // Each click on the row emits the bound item to the subject
        holder.itemView.throttleClicks().map { item }.subscribe(subject)
    }

    private fun bindData(
        holder: AccountStatusHolder,
        name: String,
        isChose: Boolean,
        isSelect: Boolean,
        haNext: Boolean
    ) {
        holder.itemView.findViewById<TextView>(R.id.addressName).setText(name)
        holder.itemView.findViewById<TextView>(R.id.isChose).showIf(isChose)
        holder.itemView.findViewById<ImageView>(R.id.locationIsSelected).showIf(isSelect)
        holder.itemView.findViewById<ImageView>(R.id.hasNext).showIf(haNext)
    }

    /**
     * Only the first payload is read; an unknown tag, or a tag that does not match the item's
     * type, leaves the row unchanged. An empty list falls back to the full bind, which adds
     * another click subscription.
     */
    override fun onBindViewHolder(holder: AccountStatusHolder, item: Any, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            when (payloads[0]) {
                "update_select_country_item" -> {
                    if (item is Country) {
                        bindData(holder, item.name, item.isChose, item.isSelect, item.administrative_area?.size ?: 0 > 0)
                    }
                }
                "update_select_province_item" -> {
                    if (item is Province) {
                        bindData(holder, item.name, item.isChose, item.isSelect, item.sub_administrative_area?.size ?: 0 > 0)
                    }
                }
                "update_select_city_item" -> {
                    if (item is City) {
                        bindData(holder, item.name, item.isChose, item.isSelect, false)
                    }
                }
            }

        }
    }

    fun getSubject(): PublishSubject<Any> = subject

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = inflater.inflate(R.layout.matrix_location_item_layout, parent, false)
        return AccountStatusHolder(itemView)
    }
}
