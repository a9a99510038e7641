/*
 * Keeps a registry that maps child view ids to paster models inside a frame layout. It decides,
 * from the current edit state and the child's type, whether a child may be edited and whether its
 * selection stroke is shown. Callers get an id from getNewViewId, bind it with putPasterModel, and
 * later look up, reorder or remove a model by that id. Drag and scale updates go to the stroke and
 * subtitle children found by resource id. Bitmaps can be written as PNG files under the session's
 * sticker folder.
 */
package meldebex.callback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import app.capa.textedit.widget.BaseStickerView
import app.capa.textedit.widget.CaptionEditView
import app.capa.textedit.widget.CaptionTextBuilder
import app.capa.textedit.widget.ImagePasterView
import app.capa.textedit.widget.ImageStickerView
import meldebex.callback.PasterEditLayout.EditState.*

import capa.session.CapaSessionManager

import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.v2.paster.view.CapaPasterStrokeView
import com.lorvodex.capa.lib.newcapa.videoedit.v2.paster.view.CapaPasterSubTitleView
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel

import xy.utils.device.BitmapUtils
import xy.utils.device.FileUtils

import java.io.File
import java.util.ConcurrentModificationException

/**
 * PasterModel和capture view的关联
 */

open class PasterEditLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The path string is fixed when the layout is constructed.
     */
    private val stickerDir: String = CapaSessionManager.getOrStartSession().getSessionFolderPath() + "/sticker/"
    /**
     * Added to each file name and incremented on every saveBitmap call, so two bitmaps with the
     * same hash code still get different names.
     */
    private var imageSuffix = 0

    /**
     * Keyed by child view id; getPasterModel, isCurrentView and refreshPasterLevels use the same
     * id to link a model to its view.
     */
    val pasterModels: SparseArray<CapaPasterBaseModel> by lazy {
        SparseArray<CapaPasterBaseModel>()
    }
    val selectStrokeView by lazy {
        findViewById<CapaPasterStrokeView>(R.id.strokeView)
    }

    val subtitleView by lazy {
        findViewById<CapaPasterSubTitleView>(R.id.subtitleView)
    }
    var currentVideoTime = 0L
    var currentCaptureView: BaseStickerView? = null
    var mRatio = 0f

    var needDistributeEvent = false
    var editToggle = false

    enum class EditState {
        STATE_UNABLE, STATE_EDIT_COVER, STATE_TEXT, STATE_STICKER, STATE_FILTER, STATE_CAPTION, STATE_TAGS, STATE_ENABLE, STATE_ALL_ENABLE
    }

    var editState = STATE_UNABLE
        get() {
            return field
        }
        set(state) {
            field = state
        }

    companion object {
        const val MIN_VIDEO_ANIM_LENGTH = 2000
    }

    fun saveBitmap(bitmap: Bitmap): String {
        // Example: hash 1234 with suffix 0 gives stickerDir + "12340.png". The suffix advances
        // even if the save below fails.
        val stickerPath = stickerDir + bitmap.hashCode() + (imageSuffix++).toString() + ".png"
        val exist = FileUtils.exists(File(stickerPath))
        // An existing file is not overwritten. The empty string means no path, as it does when
        // saving fails.
        if (exist) {
            return ""
        }
        val file = File(stickerPath)
        if (!file.exists()) {
            file.parentFile?.mkdirs()
        }
        val str = if (BitmapUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG)) {
            stickerPath
        } else {
            ""
        }
        return str
    }

    fun refreshPasterLevels() {
        var level = 0
        val childCount = getChildCount()
        // Levels follow child order. For children A, the stroke view, B without a model, then C, A
        // gets level 0 and C gets level 1. The stroke view and unbound children do not use up a
        // level.
        for (i in 0..(childCount - 1)) {
            val view = getChildAt(i)
            if (view !is CapaPasterStrokeView && view != null) {
                pasterModels[view.id]?.let {
                    it.setPasterLevel(level)
                    level++
                }
            }

        }
    }


    fun updateViewForDragAndScale(captureView: View, isFirstSelect: Boolean = false) {
        selectStrokeView.updateStroke(captureView, isFirstSelect, isStrokeEnabled(captureView))
        // The subtitle view is raised above the other children only when updateSubtitle returns 0.
        if (subtitleView.updateSubtitle(captureView, isStrokeEnabled(captureView)) == 0) {
            subtitleView.bringToFront()
        }
    }

    /**
     * 和updateViewForDragAndScale的区别：由showStrokeView参数控制是否显示STROKE
     */
    fun updateViewForDragAndScaleForOld(captureView: View, isFirstSelect: Boolean = false, showStrokeView: Boolean = true) {
        selectStrokeView.updateStroke(captureView, isFirstSelect, showStrokeView)
    }

    // 生成一个不与已有paster id重复的view id
    fun getNewViewId(): Int {
        val id: Int = generateViewId()
        val size = pasterModels.size()
        // If the array's size changes during the scan, it stops with
        // ConcurrentModificationException instead of reading shifted indices.
        for (index in 0..(size - 1)) {
            if (size != pasterModels.size()) {
                throw ConcurrentModificationException()
            }

            val model = pasterModels.keyAt(index)
            val value = pasterModels.valueAt(index)
            // When the id clashes with an existing key, a fresh id is drawn by calling again until
            // an unused one is found.
            if (model == id) {
                return this!!.getNewViewId()
            }
        }
        return id
    }

    //将model与view进行绑定,产生对应关系
    fun putPasterModel(viewId: Int, capaPasterBaseModel: CapaPasterBaseModel) {
        pasterModels.put(viewId, capaPasterBaseModel)
    }

    fun isCurrentView(viewId: Int): Boolean {
        return currentCaptureView?.id == viewId
    }

    fun getPasterModel(viewId: Int): CapaPasterBaseModel? {
        return pasterModels[viewId]
    }

    open fun onInitialize() {
    }

    fun canEditView(captureView: View): Boolean {
        // An ImageView is never editable. Otherwise STATE_ENABLE and STATE_ALL_ENABLE allow any
        // child, and the narrower states allow only the matching view type; for example, a
        // CaptionEditView is editable only in STATE_CAPTION.
        return if ((captureView !is ImageView) && (editState == STATE_ENABLE
                || editState == STATE_ALL_ENABLE
                || ((captureView is CaptionTextBuilder) && (editState == STATE_TEXT || editState == STATE_EDIT_COVER))
                || ((captureView is ImagePasterView) && editState == STATE_STICKER)
                || (((captureView is ImageStickerView) && editState == STATE_STICKER))
                || ((captureView is CaptionEditView) && editState == STATE_CAPTION))) {

            true
        } else {
            false
        }
    }

    private fun isStrokeEnabled(captureView: View): Boolean {
        // Narrower than canEditView: STATE_ENABLE gives no stroke, and a CaptionTextBuilder is
        // stroked in STATE_CAPTION but not in STATE_EDIT_COVER.
        return if (editState == STATE_ALL_ENABLE
                || ((captureView is CaptionTextBuilder) && (editState == STATE_TEXT || editState == STATE_CAPTION))
                || ((captureView is ImagePasterView) && editState == STATE_STICKER)
                || (((captureView is ImageStickerView) && editState == STATE_STICKER))) {
            true
        } else {
            false
        }
    }

    /**
     * 按子View的测量尺寸重设矩形大小，并保持原来的中心点
     */
    fun centerChildInParent(child: View, originPosition: Rect, parentWidth: Int, parentHeight: Int) {
        // Example: originPosition (0,0,100,100), centered at (50,50), with a 60x40 child becomes
        // (0,0,60,40). It is then offset by (20,30) to (20,30,80,70), which keeps the center. The
        // rect is changed in place.
        val origin = originPosition.centerX() to originPosition.centerY()
        originPosition.right = originPosition.left + child.measuredWidth
        originPosition.bottom = originPosition.top + child.measuredHeight
        originPosition.offset(origin.first - originPosition.centerX(), origin.second - originPosition.centerY());
    }

    fun removePasterModel(viewId: Int) {
        // Only the id-to-model binding is dropped; the child view itself stays in the layout.
        pasterModels.remove(viewId)
    }
}
