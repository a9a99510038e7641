/*
 * Binds SameParagraphModel items into list cells. Each cell sizes its image to a third of the
 * screen width minus 20dp and shows or hides a corner label. It reports through the shared onEvent
 * subject with a bundle holding the item and its adapter position. Event 1001 is sent on throttled
 * clicks and 1002 on every bind.
 */
package app.capa.sameparagraph

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import capa.feature.nns.paragraph.di.event.ParagraphEvent
import app.capa.model.SameParagraphModel
import app.recyclerview.inject.AccountStatusHolder
import app.util3.ImageInfo
import xy.utils.device.DisplayUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.throttleClicks
import com.uber.autodispose.ScopeProvider
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.view.RedTextView
import com.lorvodex.widgets.XYImageView
import com.drakeet.multitype.ItemViewBinder
import io.reactivex.subjects.PublishSubject

class SameParagraphAdapter constructor(val onEvent: PublishSubject<ParagraphEvent>) :
    ItemViewBinder<SameParagraphModel.Item, AccountStatusHolder>() {

    override fun onBindViewHolder(holder: AccountStatusHolder, item: SameParagraphModel.Item) {
        val image = item.image
        // Integer division truncates: a 1080px screen at density 3 gives (1080 - 60) / 3 = 340px.
        val width = (DisplayUtils.getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()) / 3
        // The height comes from the image model for the computed width.
        val height = image.calculateHeight(width)
        holder.containerView.findViewById<XYImageView>(R.id.icon).setImageInfo(ImageInfo(image.url, width, height))
        // Both branches set visibility because holders are recycled, and GONE frees the label's
        // space when the text is empty.
        if(item.text.isNotEmpty()){
            holder.containerView.findViewById<RedTextView>(R.id.cornerText).visibility = View.VISIBLE
            holder.containerView.findViewById<RedTextView>(R.id.cornerText).text = item.text
        }else{
            holder.containerView.findViewById<RedTextView>(R.id.cornerText).visibility = View.GONE
        }
        //点击事件
        val bundle = Bundle()
        bundle.putParcelable("item", item)
        // The position is read at bind time, so the bundle keeps this value even if the item later
        // moves.
        bundle.putInt("position", holder.adapterPosition)
        // Taps within 500ms of each other are dropped, and the UNBOUND scope ties the subscription
        // to no lifecycle.
        holder.itemView.throttleClicks(500L).subscribeObservableWithCrashAndProvider(ScopeProvider.UNBOUND) {
            onEvent.onNext(ParagraphEvent(1001, bundle))
        }
        // This fires on every bind, including rebinds after scrolling.
        onEvent.onNext(ParagraphEvent(1002, bundle))
    }

    override fun onBindViewHolder(
        holder: AccountStatusHolder,
        item: SameParagraphModel.Item,
        payloads: List<Any>
    ) {
        // The base class's payload version falls back to the two-argument bind above.
        super.onBindViewHolder(holder, item, payloads)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        return AccountStatusHolder(inflater.inflate(R.layout.capa_same_paragraph_item, parent, false))
    }
}
