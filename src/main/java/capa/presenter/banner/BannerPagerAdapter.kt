/*
 * Supplies banner pages to a ViewPager: each page inflates a layout, loads its BannerData image
 * into an XYImageView and serves as its own key. setBanners replaces the list, and because every
 * page reports POSITION_NONE, all pages are rebuilt after a change.
 */
package capa.presenter.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.capa.model.BannerData
import app.util3.ImageInfo
import app.util3.ImageShape
import xy.utils.device.DisplayUtils
import com.lorvodex.capa.lib.R
import com.lorvodex.widgets.XYImageView
import androidx.viewpager.widget.PagerAdapter

class BannerPagerAdapter(private val context: Context) : PagerAdapter() {

    private val banners = mutableListOf<BannerData>()

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // Keys are the page views themselves, so a plain equality check matches a key to its view.
        return view == item
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated without attaching so it can be added explicitly below; its image is
        // requested at screen width minus 30dp.
        val view = LayoutInflater.from(context).inflate(R.layout.capa_filter_entrance_banner_layout, container, false)
        (view.findViewById<View>(R.id.bannerIv) as XYImageView).setImageInfo(
                ImageInfo(
                    url = banners[position].imageUrl,
                    width = DisplayUtils.screenWidth() - DisplayUtils.dpToPx(30f),
                    0,
                    ImageShape.DEFAULT,
                    0,
                    placeholder = com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel6,
                    null,
                    0,
                    0f
            )
        )
        // The returned view is the page key that destroyItem() later removes from the container.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    // always recreate pages when the data changes
    override fun getItemPosition(item: Any): Int {
        // -2 is PagerAdapter.POSITION_NONE.
        return -2
    }

    override fun getCount(): Int = banners.size

    /**
     * Passing null clears every banner. The list is replaced before notifyDataSetChanged() is called.
     */
    fun setBanners(data: List<BannerData>?) {
        banners.clear()
        // The elements are copied, so later changes to the caller's list do not reach the adapter.
        data?.let { banners.addAll(it) }
        notifyDataSetChanged()
    }
}
