/*
 * Shows a location watermark tile whose text comes from a shared location cache, not from the
 * bound data item. onBindItem fills in the city and coordinates, forces the item view to a 68dp
 * square and sets a click handler. A click builds a CapaStickerModel from the bound
 * LocationStickerData and pushes it onto the action subject, where subscribers get it.
 */
package tags.watermark

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.common.core.StickerActionFactory
import app.cover.CapaStickerModel
import app.sticker.effect.LocationStickerData
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import com.lorvodex.tags.library.R
import io.reactivex.subjects.PublishSubject
import tags.capa.sticker.note.NoteType
import tags.emoji.LocationCache
import tags.library.sticker.adapter.StickerLibraryAdapter2
import xy.utils.device.DisplayUtils

/**
 * 地点水印
 */
class LocationWaterMarkerItem(
    val action: PublishSubject<CapaStickerModel>,
    val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
    val noteType: NoteType = NoteType.short_note,
    val stickerSource: String,
) : ClickableItem<LocationStickerData>() {
    
    override fun getLayoutRes(): Int {
        return R.layout.tags_water_marker_location_style2
    }
    
    override fun onBindItem(
        holder: ItemViewHolder,
        data: LocationStickerData,
        position: Int,
    ) {
       
        // Every tile reads the same cached location, so all location items show the same city and
        // coordinates.
        bindLocationInfo(holder.convertView)
        
        
        val layoutParams = holder.convertView.layoutParams
        val textContainer = holder.convertView.findViewById<RelativeLayout>(R.id.textContainer)
        
        setLayoutSize(textContainer,layoutParams)
        setClickAction(holder,data)
    }
    
 
    
    private fun setLayoutSize(textContainer : RelativeLayout,layoutParams : ViewGroup.LayoutParams){
        // Width and height are written into the existing layout params object in place, giving a
        // square tile, for example 204 px at density 3.0.
        layoutParams.width = DisplayUtils.dpToPx(68f)
        layoutParams.height = DisplayUtils.dpToPx(68f)
    }
    
    
    private fun setClickAction(holder: ItemViewHolder, data: LocationStickerData) {
        
     
        holder.convertView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The model is created at click time, so it reflects the holder's context when the
                // click happens.
                action.onNext(StickerActionFactory.create(holder.context, data))
            }
            
        })
    }
    
    
    companion object {
        /**
         * Being in the companion object lets other views with the same text view ids reuse this
         * binding without an item instance.
         */
        fun bindLocationInfo(view: View) {
            view.context
            // A null cache result sets all three texts to null, which a TextView shows as empty.
            val locationInfo = LocationCache.getLocationInfo()
            view.findViewById<TextView>(R.id.tvCity).text = locationInfo?.city
            view.findViewById<TextView>(R.id.tvLongitude).text = locationInfo?.longitude
            view.findViewById<TextView>(R.id.tvLatitude).text = locationInfo?.latitude
        }
    }
}
