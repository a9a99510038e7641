/*
 * A ViewPager adapter that shows video template banners, giving each page a muted, looping,
 * non-autoplaying player with a cover image and a section-count title. With canLoop set and
 * banners present, it reports Int.MAX_VALUE pages and maps each page onto a banner with a modulo,
 * so swiping seems endless. setPrimaryItem records the front page, which currentPlayWidget reads
 * to reach its player.
 */
package app.capa.material.prop

import android.content.Context
import android.os.Build
import androidx.viewpager.widget.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.capa.dialog.RoundCornerOutline
import app.image.loadImageString
import app.video.player.ScaleType
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.video.entity.VideoScriptBean
import com.lorvodex.capa.lib.videoplay.VideoTemplatePlayWidget
import xy.utils.device.DisplayUtils
import xy.utils.ext.ViewUtils

class VideoTemplateBannerAdapter(private val context: Context) : PagerAdapter() {
    private var currentView: View? = null
    var clickListener: ((Int) -> Unit)? = null
    var canLoop = false

    val currentPlayWidget: VideoTemplatePlayWidget?
        get() = currentView?.findViewById(R.id.videoSampleView)

    private var imageWidth = 0
    private var imageHeight = 0

    fun getRealCount(): Int {
        // Returning -1 for an empty list makes getCount report zero pages.
        return if (banners.size != 0) banners.size else -1
    }

    private val banners = ArrayList<VideoScriptBean>()

    private val loopCount = Int.MAX_VALUE

    /**
     * Example: with 3 banners, pager position 7 maps to banner 7 % 3 = 1.
     */
    fun getRealPosition(pos: Int) = pos % getRealCount()

    fun setBanners(list: List<VideoScriptBean>?) {
        banners.clear()
        list?.let { banners.addAll(it) }
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount(): Int {
        if (getRealCount() <= 0) return 0
        // Without looping, pages match banners one to one; with it, Int.MAX_VALUE pages reuse the
        // banners cyclically.
        return if (canLoop) loopCount else banners.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.capa_video_template_video_item, null, false)
        val p = position % getRealCount()

        bindVideoItem(view, p)
        container.addView(view)
        // The tag uses the pager position rather than the banner index, so repeated banners in
        // loop mode get distinct tags.
        view.tag = "myview$position"  //设置唯一TAG

        view.findViewById<RelativeLayout>(R.id.videoTemplateContainer).setOnClickListener {
            // This passes the raw pager position, which in loop mode can exceed the banner count;
            // getRealPosition maps it back.
            clickListener?.invoke(position)
        }

        return view
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        this.currentView = `object` as View
    }

    /**
     * Reporting POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
     * setBanners refreshes the pages already on screen.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    private fun bindVideoItem(view: View, position: Int) {
        val playWidget = view.findViewById<VideoTemplatePlayWidget>(R.id.videoSampleView)
        val bean = banners[position]

        playWidget.videoController
                .setScaleType(ScaleType.DEFAULT)
                .setMute(true)
                .setAutoPlay(false)
                .setLoop(true)

        ViewUtils.resetView(playWidget.videoCoverView)
        // The first cover's measured size is cached in the two fields and reused for every later
        // page.
        if (imageWidth == 0 || imageHeight == 0) {
            // The cover size is only known once the view has been laid out
            playWidget.videoCoverView.post {
                imageHeight = playWidget.videoCoverView.height
                imageWidth = playWidget.videoCoverView.width
                playWidget.videoCoverView.loadImageString(bean.video?.cover, imageWidth, imageHeight)
            }
        } else {
            playWidget.videoCoverView.loadImageString(bean.video?.cover, imageWidth, imageHeight)
        }

        // The 8dp rounded outline clips the video view's corners; the outline API needs API level
        // 21.
        if (Build.VERSION.SDK_INT >= 21) {
            playWidget?.findViewById<View>(R.id.videoView)?.apply {
                outlineProvider = RoundCornerOutline(DisplayUtils.dp(8f))
                clipToOutline = true
            }
        }

        bindTitle(view, bean)
        bindExtras(view, bean)
    }

    private fun bindTitle(view: View, bean: VideoScriptBean) {
        val title = view.findViewById<TextView>(R.id.templateTitle)
        title.text = context.getString(R.string.capa_template_title, bean.sectionSize)
    }

    // Nothing beyond the title is bound for now.
    private fun bindExtras(view: View, bean: VideoScriptBean) {
    }
}
