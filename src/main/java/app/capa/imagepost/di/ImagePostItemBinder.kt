/*
 * Draws the image post list's rows. Image rows load the model's displayResultPath file into a
 * drawee view and show the label only on the cover row. The add row clears the image and sends
 * Unit to the shared addClicks subject when tapped.
 */
package app.capa.imagepost.di

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.capa.top.feat.image.post.repo.ImageItemType
import com.drakeet.multitype.ItemViewBinder
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import io.reactivex.subjects.PublishSubject
import java.io.File

/** A row of the image post page's list: an image of the note (the first one the cover), or the add button. */
class ImagePostItem(val type: ImageItemType, val image: CapaImageModel?)

/** Draws an [ImagePostItem]; a tap on the add button goes to [addClicks]. */
class ImagePostItemBinder(private val addClicks: PublishSubject<Unit>) : ItemViewBinder<ImagePostItem, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.capa_image_post_item, parent, false)) {}

    /**
     * Views are recycled across row types, so each branch sets the image, the label and the click
     * listener to undo whatever a previous row left.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ImagePostItem) {
        val image = holder.itemView.findViewById<SimpleDraweeView>(R.id.postItemImage)
        val label = holder.itemView.findViewById<TextView>(R.id.postItemLabel)
        when (item.type) {
            ImageItemType.COVER, ImageItemType.IMAGE -> {
                // The !! throws if a cover or image row was built without a model.
                image.setImageURI(Uri.fromFile(File(item.image!!.displayResultPath)))
                label.visibility = if (item.type == ImageItemType.COVER) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener(null)
            }
            ImageItemType.ADD_IMAGE -> {
                // Clearing the URI keeps a recycled image row's picture off the add button.
                image.setImageURI(null as Uri?)
                label.visibility = View.GONE
                holder.itemView.setOnClickListener { addClicks.onNext(Unit) }
            }
        }
    }
}
