/*
 * Shows a list of video templates in a RecyclerView, where the row at curIndex is the selected
 * one: its text is hidden, its use button is shown, and its sample video starts playing one second
 * after binding. Tapping another row moves curIndex and rebinds the old and new rows.
 * curTemplatePlayWidget holds the widget that was last given playback, so its player is released
 * when a different widget takes over. The row at nnsIndex shows a hint image for five seconds, and
 * any tap on a row clears that index.
 */
package app.capa.switchmap

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capa.dialog.RoundCornerOutline
import app.image.ImageSaver
import app.video.convert.RedVideoData
import app.video.player.VideoController.ScaleType
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.capa.lib.videoplay.VideoTemplatePlayWidget
import com.lorvodex.widgets.XYImageView
import xy.utils.device.DisplayUtils
import xy.utils.ext.ViewUtils

class VideoTemplateAdapter constructor(val context : Context ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and filled only through setData, which copies the given elements into
     * it.
     */
    private val dataList: ArrayList<VideoTemplate> = ArrayList()

    /**
     * Position of the selected row. It starts at 0, so the first item is selected after the first
     * setData, and it is not reset when the data changes.
     */
    var curIndex = 0
    /**
     * Row that shows the hint image, or -1 for none.
     */
    var nnsIndex = -1
    var useClickListener : ((template: VideoTemplate) -> Unit)? = null
    /**
     * Called with the position each time the selected row is bound, not at tap time. A setData or
     * a rebind of that row calls it again.
     */
    var itemClickListener : ((position: Int) -> Unit)? = null

    /**
     * Widget that was last given playback, kept across binds.
     */
    private var curTemplatePlayWidget : VideoTemplatePlayWidget? = null

    class TemplateViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val videoTemplateContainer: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.videoTemplateContainer)
        val videoSampleView: VideoTemplatePlayWidget = itemView.findViewById<VideoTemplatePlayWidget>(R.id.videoSampleView)
        val templateUseCount: TextView = itemView.findViewById<TextView>(R.id.templateUseCount)
        val title: TextView = itemView.findViewById<TextView>(R.id.title)
        val subTitle: TextView = itemView.findViewById<TextView>(R.id.subTitle)

        val mantle: FrameLayout = itemView.findViewById<FrameLayout>(R.id.mantle)
        val loadingProgress: ProgressBar = itemView.findViewById<ProgressBar>(R.id.loadingProgress)
        val leadHint: XYImageView = itemView.findViewById<XYImageView>(R.id.leadHint)
        val btnUseRightNow: Button = itemView.findViewById<Button>(R.id.btnUseRightNow)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips positions past the end of the list.
        if(position > dataList.size - 1) {
            return
        }
        val vH = holder as TemplateViewHolder
        vH.templateUseCount.text = dataList[position].use_count_desc
        vH.title.text  = dataList[position].cn_name
        vH.subTitle.text = dataList[position].description
        // Set on every bind because view holders are reused across rows.
        vH.videoSampleView.videoController
            .setScaleType(ScaleType.CENTER_CROP)
            .setLooping(true)
            .setMuted(false)
            .setAutoPlay(true)


        // The cover is shown again on each bind, so a recycled holder does not keep the state of
        // the row it showed before.
        ViewUtils.show(vH.videoSampleView.videoCoverView)
        vH.videoSampleView.videoCoverView.loadImage(dataList[position].example_cover, ImageSaver.defaultImageOptions())

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            vH.videoSampleView?.findViewById<View>(R.id.videoView)?.apply {
                this.outlineProvider = RoundCornerOutline(DisplayUtils.dip2px(8f))
            }?.apply {
                this.clipToOutline = true
            }
        }

        // The hint hides itself after 5000 ms, even if the tap handlers have not hidden it
        // already.
        if(position == nnsIndex) {
            ViewUtils.show(vH.leadHint)
            vH.leadHint.postDelayed({
                ViewUtils.hide(vH.leadHint)
            }, 5000)
        } else {
            ViewUtils.hide(vH.leadHint)
        }

        // Only the selected row swaps its text for the button and starts playback.
        if(position == curIndex) {
            ViewUtils.hide(vH.templateUseCount)
            ViewUtils.hide(vH.title)
            ViewUtils.hide(vH.subTitle)
            ViewUtils.show(vH.btnUseRightNow)
            itemClickListener?.let { it(position) }

            bindTemplate(dataList[position], holder)
        } else {
            ViewUtils.show(vH.templateUseCount)
            ViewUtils.show(vH.title)
            ViewUtils.show(vH.subTitle)
            ViewUtils.hide(vH.btnUseRightNow)
        }
    }

    private fun bindTemplate(template : VideoTemplate?, holder: RecyclerView.ViewHolder) {
        val vH = holder as  TemplateViewHolder
        // The mask is shown at once and hidden only by the delayed runnable below, after seek and
        // start are queued.
        ViewUtils.show(vH.mantle)


        if(template == null) {
            return
        }
        val playWidget = vH.videoSampleView
        // Release the previous player when another widget takes over playback
        if(curTemplatePlayWidget?.hashCode() ?: 0 != playWidget.hashCode()) {
            curTemplatePlayWidget?.release()
        }
        curTemplatePlayWidget = playWidget

        val data = RedVideoData().apply {
            exampleUrl = template.example_url
            exampleCover = template.example_cover

        }

        playWidget?.setData(data)
        // Playback is delayed 1000 ms after setData, then restarted from position 0.
        playWidget?.postDelayed(Runnable {
            ViewUtils.hide(vH.mantle)
            playWidget?.seekTo(0)
            playWidget?.start()
        }, 1000)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.capa_video_template_rv_item,parent,false)
        val viewHolder = TemplateViewHolder(view)

        viewHolder.videoTemplateContainer.setOnClickListener {
            // adapterPosition is negative when the holder has no current position, so taps in that
            // state are ignored.
            if(viewHolder.adapterPosition > dataList.size - 1 || viewHolder.adapterPosition < 0) {
                return@setOnClickListener
            }
            // Both rows are notified, so the old row goes back to showing text and the new row
            // gets the button and playback.
            if(curIndex != viewHolder.adapterPosition) {
                val old = curIndex
                curIndex = viewHolder.adapterPosition
                nnsIndex = -1
                notifyItemChanged(old)
                notifyItemChanged(curIndex)
            } else if(nnsIndex != -1) {
                nnsIndex = -1
                ViewUtils.hide(viewHolder.leadHint)
            }
        }

        viewHolder.btnUseRightNow.setOnClickListener {
            if(viewHolder.adapterPosition > dataList.size - 1 || viewHolder.adapterPosition < 0) {
                return@setOnClickListener
            }

                nnsIndex = -1
                ViewUtils.hide(viewHolder.leadHint)

            // Passes the template at the holder's current position.
            useClickListener?.let { lt -> lt(dataList[viewHolder.adapterPosition]) }
        }

        return viewHolder
    }

    fun setData(data: List<VideoTemplate>?) {
        // A null list leaves the adapter empty. Every row is rebound after the change.
        dataList?.clear()
        data?.let {
            dataList.addAll(data)
        }
        notifyDataSetChanged()
    }
}
