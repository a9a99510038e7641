/*
 * Feeds VideoTemplate items into a ViewPager as video pages; when looping is on, it reports
 * Int.MAX_VALUE pages and maps each pager position back to a template by modulo. setBanners
 * replaces the list, and because getItemPosition returns POSITION_NONE, the pager rebuilds every
 * page. Each instantiated page inflates the item layout, binds its video, cover and title, and
 * forwards clicks. setPrimaryItem records the current page so that getCurrentPlayWidget can reach
 * its player.
 */
package app.capa.switchmap

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.capa.dialog.RoundCornerOutline
import app.image.setImageUriString
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.capa.lib.videoplay.VideoTemplatePlayWidget
import xy.utils.device.DisplayUtils
import xy.utils.ext.ViewUtils
import app.player.scale.ScaleType

class VideoTemplateBannerAdapter(private val context: Context) : PagerAdapter() {
    private val banners = ArrayList<VideoTemplate>()
    var clickListener: ((Int) -> Unit)? = null

    var canLoop: Boolean = false
    private val loopCount = Int.MAX_VALUE

    private var currentView: View? = null

    /**
     * Returns -1 rather than 0 for an empty list, so the modulo in getRealPosition never divides
     * by zero; getCount treats any non-positive value as zero pages.
     */
    fun getRealCount(): Int {
        val count = banners.size
        return if (count != 0) {
            count
        } else -1
    }

    fun getRealPosition(position: Int): Int {
        return position % getRealCount()
    }

    fun getCurrentPlayWidget(): VideoTemplatePlayWidget? {
        return currentView?.findViewById(R.id.videoSampleView)
    }

    fun setBanners(banners: List<VideoTemplate>?) {
        this.banners.clear()
        banners?.let {
            this.banners.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View?)
    }

    override fun getCount(): Int {
        if (getRealCount() <= 0) {
            return 0
        }
        // When looping with 3 banners, pager position 7 maps to template 7 % 3 = 1.
        return if (canLoop) loopCount else banners.size
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and recreate every page instead of keeping
     * the existing ones.
     */
    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(context).inflate(R.layout.capa_video_template_video_item, null, false)
        val realPosition = position % getRealCount()

        bindVideo(view, realPosition)
        container.addView(view)
        view.tag = "myview$position"
        view.findViewById<RelativeLayout>(R.id.videoTemplateContainer).setOnClickListener {
            // Reports the raw pager position, which can exceed the banner count when looping;
            // getRealPosition maps it back to a template index.
            clickListener?.invoke(position)
        }
        return view
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // Updated each time the pager sets its primary page; getCurrentPlayWidget reads the player
        // from this view.
        currentView = obj as View
    }

    /**
     * Cover size is measured on the first bound page and then reused for every later page's image
     * request.
     */
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    private fun bindVideo(view: View, position: Int) {
        val videoView= view.findViewById<VideoTemplatePlayWidget>(R.id.videoSampleView)
        val template = banners[position]
        // Each page's player loops, plays with sound and starts on its own.
        videoView.videoController.setScaleType(ScaleType.DEFAULT).setLooping(true).setMuted(false).setAutoStart(true)

        ViewUtils.show(videoView.videoCoverView)

        if (imageHeight == 0 || imageWidth == 0) {
            // The cover size is only known after layout
            videoView.videoCoverView.post {
                imageHeight = videoView.videoCoverView.height
                imageWidth = videoView.videoCoverView.width
                videoView.videoCoverView.setImageUriString(template.example_cover, imageWidth, imageHeight)
            }
        } else {
            videoView.videoCoverView.setImageUriString(template.example_cover, imageWidth, imageHeight)
        }

        // Outline clipping needs API 21, so older devices keep square corners; the corner radius
        // is 8dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            videoView?.let {
                val round = it.findViewById<View>(R.id.videoView)
                round?.outlineProvider = RoundCornerOutline(DisplayUtils.dpToPx(8f))
                round?.clipToOutline = true
            }
        }

        bindTitle(view, template)
        bindExtraInfo(view, template)
    }

    private fun bindTitle(view: View, template: VideoTemplate) {
        val title = view.findViewById<TextView>(R.id.templateTitle)
        title.text = context.getString(R.string.capa_template_title, template.sectionSize)
    }

    private fun bindExtraInfo(view: View, template: VideoTemplate) {

    }
}
