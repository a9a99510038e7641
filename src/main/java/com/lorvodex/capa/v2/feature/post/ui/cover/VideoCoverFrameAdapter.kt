package com.lorvodex.capa.v2.feature.post.ui.cover

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.capa.lib.R

/**
 * The cover page's frame bar: the video's frames in time order as the retriever hands them on
 * (each with its time on the whole video, ms); a tap picks one, framed, and tells [onPick].
 */
class VideoCoverFrameAdapter(private val onPick: (Bitmap, Long) -> Unit) :
    RecyclerView.Adapter<VideoCoverFrameAdapter.FrameHolder>() {

    private val frames = mutableListOf<Pair<Bitmap, Long>>()
    private var picked = -1

    /** The picked frame, or null before any frame came. */
    val pickedFrame: Pair<Bitmap, Long>?
        get() = frames.getOrNull(picked)

    /** A frame at [selectedTime] (the cover's time so far) is picked as it comes; else the first. */
    fun add(bitmap: Bitmap, time: Long, selectedTime: Long) {
        frames.add(bitmap to time)
        notifyItemInserted(frames.size - 1)
        if (picked < 0 || time == selectedTime) pick(frames.size - 1, false)
    }

    private fun pick(position: Int, tapped: Boolean) {
        val old = picked
        picked = position
        if (old >= 0) notifyItemChanged(old)
        notifyItemChanged(position)
        if (tapped) frames[position].let { onPick(it.first, it.second) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FrameHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.capa_item_video_cover_frame, parent, false) as ImageView
    )

    override fun onBindViewHolder(holder: FrameHolder, position: Int) {
        holder.image.setImageBitmap(frames[position].first)
        holder.image.isSelected = position == picked
        holder.image.setOnClickListener { holder.adapterPosition.takeIf { it >= 0 }?.let { pick(it, true) } }
    }

    override fun getItemCount(): Int = frames.size

    class FrameHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
