/*
 * Geometry and ordering helpers for sticker views. They convert a view rectangle's centre into
 * offsets normalized to the container, and measure a view's bounds with its scale applied but
 * without its rotation. They also derive the rectangle a dragged view may move within, and return
 * paster models sorted by level. computeDragBounds builds on getViewRect, and
 * getSortedPasterModels relies on PasterLevelComparator.
 */
package sticker.layout

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import app.capa.textedit.widget.CaptionTextBuilder
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import java.util.Collections
import kotlin.math.ceil
import kotlin.math.floor
import xy.utils.device.DisplayUtils

/**
 *  贴纸的辅助功能集合
 */
object StickerLayoutHelper {
    /**
     * Description:根据viewPosition的中心点和容器中心点,计算PosX,PosY2个offset
     */
    fun computeNormalizedOffset(viewPosition: Rect?, containerWidth: Int, containerHeight: Int): Pair<Float, Float> {
        // A null rect gives zero offsets. The container centre uses integer division, so width
        // 1081 puts the centre at 540.
        val tmpXOff = if (viewPosition == null) 0 else viewPosition.centerX() - containerWidth / 2 // 像素
        val tmpYOff = if (viewPosition == null) 0 else viewPosition.centerY() - containerHeight / 2 // 像素
        /* 归一化系数 */
        val posX = tmpXOff * 0.5f / (containerWidth / 2) // 0.5f为从中心线到边界的比例
        // Y is negated, so a view above the centre gets a positive offset while screen y grows
        // downward.
        val posY = -tmpYOff * 0.5f / (containerHeight / 2)
        return Pair(posX, posY)
    }


    /**
     *  收纳到贴纸移动的相关操作
     * @param isFromStrokeView 是否展示总体的的差对应的大小
     */
    fun getViewRect(
        view: View,
        isFromStrokeView: Boolean = false
    ): Rect { //isFromStrokeView 是否展示总体的的差对应的大小
        val tmpPoint = Rect()
        // 特例:输入法view图片全透明,而外框会有描边,坐标点取总体轮廓
        if (view is CaptionTextBuilder && isFromStrokeView) {
            // The rect is inset by the builder's offsets, so it covers the visible outline rather
            // than the full view.
            tmpPoint.set(
                view.left + view.offsetLeft,
                view.top + view.offsetTop,
                view.right - view.offsetRight,
                view.bottom - view.offsetBottom
            )
        } else {
            tmpPoint.set(view.left, view.top, view.right, view.bottom)
        }
        //根据点位CaptionView间的缩放比,明确实际上点位和矩阵
        val tmpRect = RectF(tmpPoint)
        val tmpRotate = view.rotation
        // Rotation is cleared only while mapping and then restored. Otherwise mapRect would return
        // the axis-aligned hull of the rotated box instead of the scaled box.
        view.rotation -= tmpRotate
        view.matrix.mapRect(tmpRect)
        view.rotation += tmpRotate
        // Recentres the mapped rect on the unmapped centre, which discards the matrix's
        // translation and pivot shift and keeps only the scaled size.
        tmpRect.offset(tmpPoint.centerX() - tmpRect.centerX(), tmpPoint.centerY() - tmpRect.centerY())
        return tmpRect.toRect()
    }

    /**
     * 计算当前的移动的边界
     */
    fun computeDragBounds(capturedView: View, containerWidth: Int, containerHeight: Int): Rect {
        // 参照物的区域判定
        var tArea = DisplayUtils.dpToPx(40f)
        // 假如输入法缩放倍率已经比较大,判定区域要适当对应放大
        val viewRect = getViewRect(capturedView)
        // This is how far the scaled box overhangs the unscaled view on each side; e.g. a 200 px
        // view scaled to 300 gives 50.
        val tOffset = viewRect.width() / 2 - capturedView.width / 2
        val tVOffset = viewRect.height() / 2 - capturedView.height / 2
        // The view may leave the container until only tArea of its scaled size stays inside; e.g.
        // scaled width 300, tArea 120 and offset 50 give -130.
        val tLeftBottomLimit = (viewRect.width() - tArea - tOffset) * (-1)
        val tTopLimit = (viewRect.height() - tArea - tVOffset) * (-1)
        // The right and bottom limits likewise keep tArea of the scaled box inside the container.
        return Rect(tLeftBottomLimit, tTopLimit, containerWidth + tOffset - tArea, containerHeight + tVOffset - tArea)
    }

    /**
     * Description: 得到可以排序过后的Paster
     */
    fun getSortedPasterModels(editableVideo: EditableVideo): List<CapaPasterBaseModel> {
        val sortedPasterModels = mutableListOf<CapaPasterBaseModel>()
        // Copying first means sorting never reorders editableVideo.pasterModelList itself.
        if (editableVideo.pasterModelList.isNotEmpty()) {
            sortedPasterModels.addAll(editableVideo.pasterModelList)
        }
        if (sortedPasterModels.size > 1) {
            // Collections.sort is stable, so pasters of equal level keep their list order; lists
            // of 0 or 1 skip sorting.
            Collections.sort(sortedPasterModels, PasterLevelComparator())
        }
        return sortedPasterModels
    }

    /**
     * Description: rectf转成rect
     */
    private fun RectF.toRect(): Rect {
        var result = Rect()
        // Flooring the start and ceiling the end makes the Int rect cover the float one; e.g.
        // 10.2..20.7 becomes 10..21.
        result.set(floor(left).toInt(), floor(top).toInt(), ceil(right).toInt(), ceil(bottom).toInt())
        return result
    }

}
