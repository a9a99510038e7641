package app.capa.injection

import android.content.res.Resources
import android.util.TypedValue
import app.capa.switchmap.CoverPageTransformer
import app.core.controller.ViewWrapper
import xy.utils.device.DisplayUtils
import xy.utils.ext.throttleClicks
import com.lorvodex.capa.lib.bean.BannerItem
import com.lorvodex.capa.lib.mode.SelectModeView
import p.a.b0

class SelectModePresenter(view: SelectModeView) : ViewWrapper<SelectModeView>(view) {

    private val pageTransformer: CoverPageTransformer = CoverPageTransformer(view.bannerPager)

    fun cameraModeClicks() = view.postModeCamera.throttleClicks()
    fun pictureModeClicks() = view.postModePicture.throttleClicks()
    fun closeClicks() = view.closeBtn.throttleClicks()
    fun albumClicks(): b0<Unit> = view.postModeAlbum.throttleClicks()
    fun pageSelections() = l.p.b.h.a.c(view.bannerPager)
    fun pageChangeEvents() = l.p.b.h.a.a(view.bannerPager)

    val currentPosition
        get() = view.bannerPager.currentItem

    fun setAdapter(adapter: BannerAdapter) {
        view.bannerPager.adapter = adapter
    }

    /**
     * A null item leaves the previous title and description in place. Progress is applied as alpha
     * to both, and the default 1.0 means fully opaque.
     */
    fun bindBanner(item: BannerItem?, progress: Float = 1.0f) {
        item?.let {
            view.pageTitle.text = it.title
            view.bannerDesc.text = it.desc
            view.pageTitle.alpha = progress
            view.bannerDesc.alpha = progress
        }
    }

    fun assistantClicks() = view.assistant.throttleClicks()

    fun themeCaptureClicks() = view.postModeThemeCapture.throttleClicks()

    fun selectPage(pos: Int, smoothScroll: Boolean) {
        view.bannerPager.setCurrentItem(pos, smoothScroll)
    }

    fun transformCurrentPage() {
        pageTransformer.resetView(view.bannerPager.getChildAt(view.bannerPager.currentItem + 1))
    }

    override fun onLoad() {
        super.onLoad()
        // Banner width is the screen width minus a 78dp inset on each side. For example, on a
        // 1080px screen at density 3 the inset is 234px, so width = 1080 - 468 = 612px.
        val width = DisplayUtils.screenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 78f, Resources.getSystem().displayMetrics).toInt() * 2
        // banner keeps a 9:16 aspect ratio
        val height = width.toFloat() / 9 * 16
        // The pager spans the full screen width, while its height follows the inset banner width.
        // If layoutParams is null, the block is skipped and null is assigned back.
        view.bannerPager.layoutParams = view.bannerPager.layoutParams?.apply {
            this.width = DisplayUtils.screenWidth()
            this.height = height.toInt()
        }
        view.bannerPager.setPageTransformer(true, pageTransformer)
        view.bannerPager.pageMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt()
    }
}
