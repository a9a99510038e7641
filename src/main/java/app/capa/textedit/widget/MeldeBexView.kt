/*
 * Builds a floating sticker around a tag view chosen from the model's tag list type, and forwards
 * refresh calls to that view. The constructor's init block reads the lazy tagView first, which
 * picks the view. It then links the view and the model through a TagStickerView, pads 20dp on each
 * side and passes the view to setView. Later, refreshTagText and invalidateTagView push model data
 * into the chosen view. findViewCached keeps an id-to-view map that clearViewCache empties.
 */
package app.capa.textedit.widget

import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import app.sticker.FloatingStickModel
import app.modules.tags.library.pages.view.BaseTagView
import app.tags.loadmore.PageTypes
import app.modules.tags.library.pages.view.imagetag.CapaBaseTagView
import app.modules.tags.library.pages.view.imagetag.CapaCustomTagView
import app.modules.tags.library.pages.view.imagetag.CapaDefaultTagView
import app.modules.tags.library.pages.view.imagetag.CapaImageTagView
import app.modules.tags.library.pages.view.imagetag.DarkAudioTagsView
import app.cover.TagStickerView

/**
 * Floating sticker view that wraps a tag view picked by the model's tag list type.
 */
class MeldeBexView @JvmOverloads constructor(
    private val floatPageView: FrameLayout,
    var meldeBexModel: FloatingStickModel,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :  BaseStickerView(floatPageView.context, attrs, defStyleAttr) {


    companion object {
        /**
         * Same as calling the constructor with null attrs and a zero default style.
         */
        fun create(
            parent: FrameLayout,
            meldeBexModel: FloatingStickModel
        ): MeldeBexView {
            return MeldeBexView(parent, meldeBexModel)
        }
    }

    /**
     * Created on the first findViewCached call, so clearViewCache does nothing before then.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Built once, on first access during init, so the tag view type is fixed by the model at
     * construction; reassigning meldeBexModel later does not change it.
     */
    val tagView: BaseTagView by lazy {
        getPagesViewByType()
    }

    init {
        // This first read of tagView runs getPagesViewByType; the sticker mode is derived from the
        // model's sticker source.
        val tagSticker = TagStickerView(tagView, PageTypes.HELPER.stickerModeOf(meldeBexModel.stickerSource()))
        tagSticker.meldeBexModel = meldeBexModel
        tagView.capaStickerMode = tagSticker
        // The dp value is scaled by the system density and then truncated, e.g. 20dp at density
        // 3.0 gives 60 px.
        setPadding(
            20f.dpFloat.toInt(),
            20f.dpFloat.toInt(),
            20f.dpFloat.toInt(),
            20f.dpFloat.toInt()
        )
        setView(tagView)
    }

    private fun getPagesViewByType(): CapaBaseTagView {
        // Unknown types fall back to the same default view as type 1; e.g. type 3 yields the audio
        // view.
        return when (meldeBexModel.tagListType()) {
            2 -> CapaImageTagView(floatPageView, meldeBexModel)
            3 -> DarkAudioTagsView(floatPageView, meldeBexModel)
            1 -> CapaDefaultTagView(floatPageView, meldeBexModel)
            4 -> CapaCustomTagView(floatPageView, meldeBexModel)
            else -> CapaDefaultTagView(floatPageView, meldeBexModel)
        }
    }



    override fun refreshTagText() {
        super.refreshTagText()
        // Only the audio view shows a name; a null audio info or name leaves the current name
        // unchanged.
        if (tagView is DarkAudioTagsView) {
            meldeBexModel.audioInfo()?.audioName()?.apply {
                (tagView as DarkAudioTagsView).setAudioName(this)
            }
        }
    }

    override fun invalidateTagView() {
        super.invalidateTagView()
        // getPagesViewByType only returns CapaBaseTagView subclasses, so this check passes for
        // every view built there.
        if (tagView is CapaBaseTagView) {
            (tagView as CapaBaseTagView).refreshView()
            invalidate()
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun findViewCached(id: Int): View? {
        return (viewCache ?: HashMap<Int, View>().also {
            viewCache = it
        }).let {
            // A hit returns the stored view; a miss searches the hierarchy once and stores the
            // result for later calls.
            it[id] ?: findViewById<View>(id).also { foundView ->
                it[id] = foundView
            }
        }
    }

    /**
     * This sticker always reports itself as interactive.
     */
    override fun isInteractive(): Boolean {
        return true
    }
}

/**
 * Converts a dp value to pixels using the system display metrics.
 */
private inline val Float.dpFloat: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
