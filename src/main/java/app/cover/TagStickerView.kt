/*
 * Places a tag sticker over a page view and draws it through a Matrix that maps the sticker's
 * local corner points to screen coordinates. The alignment methods take a view size and fractional
 * units, pick a branch by the page view's class and sourceType, translate the matrix so the
 * sticker sits at that point, and then clamp it vertically. drawSticker and refreshBounds rebuild
 * srcPoints from the measured layout and map them into dstPoints and dstRect, so the edge getters,
 * hit test and anchor methods reflect the matrix only after one of those calls.
 * startScaleAnimation makes drawing use animMatrix until its animator ends.
 */
package app.cover

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.os.Looper
import android.view.View
import app.sticker.ClickPoint
import app.sticker.FloatingStickModel
import app.sticker.PixelSize
import app.sticker.RelativePosition
import app.tags.loadmore.CapaPagesView
import app.tags.loadmore.CapaPagesView2
import app.tags.loadmore.CapaStickerView
import app.tags.loadmore.ContinuousPagesView
import app.tags.loadmore.imagetag.BaseTagView
import tags.capa.sticker.scale.StickerScaleView
import xy.utils.device.DisplayUtils
import kotlin.math.max
import kotlin.math.min

/**
 * Sticker model whose size comes from pagesView.mLayout and whose placement is held in the
 * inherited matrix; alignment methods move it, and the mapped points give its edges, anchors and
 * hit area.
 */
open class TagStickerView(
    pagesView: CapaStickerView,
    override val type: Int
) : CapaStickerModel(pagesView, type) {
    var pagesView: CapaStickerView
    /**
     * Holds the sticker's direction, imageTag and scale read during alignment, and receives the
     * normalized positions written by updateMeldeBexModel.
     */
    var meldeBexModel: FloatingStickModel
    var mScaleProgress = 1.0f
    private var tempLeftTop = 0f
    private var tempLeftBottom = 0f

    /**
     * Registers an idle handler instead of computing bounds at once, because the layout may not
     * have a size yet; returning false unregisters it, so it runs a single time.
     */
    init {
        this.pagesView = pagesView
        meldeBexModel = FloatingStickModel()
        // Bounds are computed once the message queue is idle
        Looper.myQueue().addIdleHandler {
            updateBounds()
            false
        }
    }

    /**
     * UNSPECIFIED on both axes lets the layout take the size it wants; this is only used while the
     * layout has no laid-out width or height.
     */
    private fun measureLayout() {
        pagesView.mLayout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }

    /**
     * srcPoints holds x,y pairs: 0-1 top-left, 2-3 top-right, 4-5 bottom-right, 6-7 bottom-left
     * and 8-9 the center. For a 200 by 80 layout it is [0,0,200,0,200,80,0,80,100,40], and srcRect
     * is 0,0 to 200,80.
     */
    private fun updateBounds() {
        srcPoints =
            floatArrayOf(
                0f,
                0f,
                stickerWidth.toFloat(),
                0f,
                stickerWidth.toFloat(),
                stickerHeight.toFloat(),
                0f,
                stickerHeight.toFloat(),
                (stickerWidth / 2).toFloat(),
                (stickerHeight / 2).toFloat()
            )
        srcRect = RectF(0f, 0f, stickerWidth.toFloat(), stickerHeight.toFloat())
    }

    /**
     * Refreshes the mapped points and applies the sticker transform to the canvas, then reports
     * the new horizontal edges to the page view. A hidden tag gets an alpha of .001 rather than 0
     * and returns before mapping, so dstPoints keep their last values.
     */
    fun drawSticker(canvas: Canvas) {
        if (pagesView is CapaPagesView2) {
            if (!(pagesView as CapaPagesView2).isTagVisible()) {
                pagesView.alpha = .001f
                return
            }
        }
        pagesView.alpha = 1f
        updateBounds()
        // Must follow updateBounds, so that dstPoints reflect the current measured size and not
        // the size from the last call.
        matrix.mapPoints(dstPoints, srcPoints)
        matrix.mapRect(dstRect, srcRect)

        // During a scale animation, animMatrix replaces matrix for drawing. The mapped points
        // still come from matrix.
        if (isAnimating) {
            canvas.concat(animMatrix)
        } else {
            canvas.concat(matrix)
        }
        pagesView.onBoundsChanged(left, right)
        if (pagesView.needsRelayout()) {
            pagesView.relayout()
        }
    }

    /**
     * For sourceType 1 or 2 on a CapaPagesView2, x moves from the center toward the left edge
     * (direction 0) or the right edge, inset by 6dp. With centerX 300, width 200 and 6dp as 18px,
     * direction 0 gives 300-100+18 = 218, and the other direction gives 382.
     */
    fun getAdjustedX(): Float {
        var x = centerX
        if (pagesView is CapaPagesView2) {
            if ((pagesView as CapaPagesView2).sourceType == 2 ||
                (pagesView as CapaPagesView2).sourceType == 1
            ) {
                x = if (meldeBexModel.direction == 0) {
                    centerX - stickerWidth / 2 + DisplayUtils.dpToPx(6f)
                } else {
                    centerX + stickerWidth / 2 - DisplayUtils.dpToPx(
                        6f
                    )
                }
            }
        }
        return x
    }

    /**
     * In a ContinuousPagesView the sticker may be rotated, so the right edge is the largest x of
     * the four mapped corners. Otherwise it is the mapped top-right corner's x.
     */
    override val right: Float
        get() = if (pagesView is ContinuousPagesView) {
            max(
                max(dstPoints[0], dstPoints[2]),
                max(dstPoints[4], dstPoints[6])
            )
        } else {
            dstPoints[2]
        }

    /**
     * Returns centerY, which is the vertical anchor (anchor offset or half height) plus offsetY,
     * not a height.
     */
    fun getExtentHeight(): Float {
        return centerY
    }

    /**
     * pagesView must be a BaseTagView, or the cast throws. x is 8dp inside the left corner for
     * direction 0, or 8dp inside the right corner otherwise. y is 5dp above the top edge for type
     * 0, or 5dp below the bottom edge for any other type, and is shifted down by the parent
     * layout's top offset.
     */
    fun getLayoutAnchor(type: Int): Point {
        val hImage =
            StickerScaleView.MatrixUtils.topOffsetOf((pagesView as BaseTagView).parentLayout)
        val layoutAnchor = Point()
        layoutAnchor.x = if (meldeBexModel.direction == 0) {
            (dstPoints[0] + DisplayUtils.dpToPx(8f)).toInt()
        } else {
            (dstPoints[2] - DisplayUtils.dpToPx(8f)).toInt()
        }
        if (type == 0) {
            layoutAnchor.y = dstPoints[1].toInt() + hImage - DisplayUtils.dpToPx(5f)
        } else {
            layoutAnchor.y = dstPoints[5].toInt() + hImage + DisplayUtils.dpToPx(5f)
        }
        return layoutAnchor
    }

    /**
     * Writes the position as fractions of contentView's size; for example, centerX 270 in a
     * 1080-wide view is stored as 0.25. Because a Float is divided by an Int, a zero-sized
     * contentView yields Infinity or NaN rather than an exception.
     */
    fun updateMeldeBexModel(): FloatingStickModel {
        // The local name refers to the same object as the field, so the returned model is the
        // field itself, now changed.
        val meldeBexModel = meldeBexModel
        meldeBexModel.clickPoint =
            ClickPoint(centerX / contentView.width, centerY / contentView.height)
                .toString()
        meldeBexModel.pixelSize = PixelSize(stickerWidth.toInt(), stickerHeight.toInt()).toString()
        meldeBexModel.relativePosition =
            RelativePosition(
                getAdjustedX() / contentView.width,
                getExtentHeight() / contentView.height
            ).toString()
        return meldeBexModel
    }

    /**
     * pagesView must be a CapaPagesView2. x is the midpoint of the mapped top edge plus scaleLeft.
     * y is the top edge (type 0) or the bottom edge (other types) plus scaleTop.
     */
    fun getScaledAnchor(type: Int): Point {
        val scaleTop = (pagesView as CapaPagesView2).parentLayout.scaleTop
        val scaleLeft = (pagesView as CapaPagesView2).parentLayout.scaleLeft
        val scaledAnchor = Point()
        scaledAnchor.x =
            ((dstPoints[0] + dstPoints[2]) / 2).toInt() + scaleLeft
        if (type == 0) {
            scaledAnchor.y = dstPoints[1].toInt() + scaleTop
        } else {
            scaledAnchor.y = dstPoints[5].toInt() + scaleTop
        }
        return scaledAnchor
    }

    /**
     * Gives 0 when the mapped top edge lies at least 49dp below topLimit, else 1. These values
     * match the type branches of getLayoutAnchor and getScaledAnchor, where 0 places the anchor
     * above the sticker and 1 below it.
     */
    val positionType: Int
        get() = if (dstPoints[1] >= topLimit + DisplayUtils.dpToPx(49f)) {
            0
        } else {
            1
        }

    override val top: Float
        get() = if (pagesView is ContinuousPagesView) {
            min(
                min(dstPoints[1], dstPoints[3]),
                min(dstPoints[5], dstPoints[7])
            )
        } else {
            dstPoints[1]
        }

    /**
     * Hit test against the raw corner entries, not the rotated left/top getters. The box is
     * widened by 10px on each side and by 20px vertically, or by 40px for the sticker being
     * edited, and both vertical bounds shift by parentTop. A hidden contentView or a hidden tag
     * never matches.
     */
    fun containsPoint(
        x: Float,
        y: Float,
        parentTop: Int,
        sourceType: Int,
        editModel: TagStickerView?
    ): Boolean {
        if (contentView.visibility != View.VISIBLE) {
            return false
        }
        if (pagesView is CapaPagesView2) {
            if (!(pagesView as CapaPagesView2).isTagVisible()
            ) {
                return false
            }
        }
        var verticalPadding = 20
        if (this == editModel) {
            verticalPadding = 40
        }
        // The touch y is moved into the same frame as the box only for sourceType 4 or 5. For
        // example, with top 100, bottom 180, parentTop 50 and padding 20, the box spans y 130 to
        // 250, and a touch at y 90 becomes 140, which is inside.
        val pointF = PointF(
            x, if (4 == sourceType || 5 == sourceType) {
                parentTop + y
            } else {
                y
            }
        )
        // For sourceType 2, a theme dimension is added to the touch y before the test.
        if (sourceType == 2) {
            pointF.y = pointF.y + pagesView.context.resources.getDimension(
                com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_60
            ).toInt()
        }
        return RectF(
            dstPoints[0] - 10.0.toFloat(),
            dstPoints[1] - verticalPadding.toFloat() + parentTop,
            dstPoints[2] + 10.0.toFloat(),
            parentTop + (dstPoints[7] + verticalPadding.toFloat())
        ).contains(
            pointF.x,
            pointF.y
        )
    }

    /**
     * Treats centerY as an anchor with textCenterHeight above it and the rest of originalHeight
     * below it. preTranslate shifts the sticker in its own local space, before any scale. With
     * centerY 10, textCenterHeight 30 and padding 15, the top would be at -20, so the shift is
     * 15+30-10 = 35, which brings the top to 15.
     */
    fun clampTopInRange(
        centerY: Float,
        textCenterHeight: Float,
        originalHeight: Float,
        padding: Int,
        scaleHeight: Int
    ) {
        if (centerY - textCenterHeight < padding) {
            matrix.preTranslate(0f, padding + textCenterHeight - centerY)
        } else if (centerY + (originalHeight - textCenterHeight) + padding > scaleHeight) {
            matrix.preTranslate(0f, scaleHeight - padding - (originalHeight - textCenterHeight) - centerY)
        }
    }

    /**
     * CapaPagesView goes to alignTextHorizontal, and CapaPagesView2 with sourceType 3 to 6 goes to
     * alignHorizontal. Every other view is handled inline, with the sticker centered vertically on
     * posY.
     */
    fun alignByType(x: Int, y: Int, xUnit: Float, yUnit: Float, isCreate: Boolean) {
        if (pagesView is CapaPagesView) {
            alignTextHorizontal(x, y, xUnit, yUnit, isCreate)
        } else if (pagesView is CapaPagesView2 && (pagesView as CapaPagesView2).sourceType == 4) {
            alignHorizontal(x, y, xUnit, yUnit, isCreate)
        } else if (pagesView is CapaPagesView2 && (pagesView as CapaPagesView2).sourceType == 5) {
            alignHorizontal(x, y, xUnit, yUnit, isCreate)
        } else if (pagesView is CapaPagesView2 && (pagesView as CapaPagesView2).sourceType == 6) {
            alignHorizontal(x, y, xUnit, yUnit, isCreate)
        } else if (pagesView is CapaPagesView2 && (pagesView as CapaPagesView2).sourceType == 3) {
            alignHorizontal(x, y, xUnit, yUnit, isCreate)
        } else {
            val posX = x.toFloat() * xUnit
            val posY = y.toFloat() * yUnit
            val padding = DisplayUtils.dpToPx(5f).toFloat()
            val stickerHeight = stickerHeight
            val stickerWidth = stickerWidth
            val arrowWidth = DisplayUtils.dpToPx(12f).toFloat()
            // A newly created sticker at or past the horizontal middle asks the page view to
            // update its layout before the sticker is positioned.
            if (isCreate && xUnit >= .5f) {
                (pagesView as CapaPagesView2).updateLayout()
            }
            if (pagesView is CapaPagesView2) {
                // Direction 0 puts the sticker to the right of the point with the arrow centered
                // on it, and the other direction puts it to the left. With x 1080, xUnit .5 and
                // 12dp as 36px, posX is 540 and direction 0 moves the sticker by 540-18 = 522.
                // Near either horizontal edge, the point is held inside the 5dp padding instead.
                if (posX < padding) {
                    if (meldeBexModel.direction == 0) {
                        matrix.postTranslate(padding, posY - stickerHeight / 2)
                    } else {
                        matrix.postTranslate(padding - stickerWidth, posY - stickerHeight / 2)
                    }
                } else if (posX > x.toFloat() - padding) {
                    if (meldeBexModel.direction == 0) {
                        matrix.postTranslate(x.toFloat() - padding, posY - stickerHeight / 2)
                    } else {
                        matrix.postTranslate(x.toFloat() - padding - stickerWidth, posY - stickerHeight / 2)
                    }
                } else if (meldeBexModel.direction == 0) {
                    matrix.postTranslate(posX - arrowWidth / 2, posY - stickerHeight / 2)
                } else {
                    matrix.postTranslate(posX - (stickerWidth - arrowWidth / 2), posY - stickerHeight / 2)
                }
                if (!((pagesView as CapaPagesView2).sourceType == 4 &&
                        (pagesView as CapaPagesView2).sourceType == 5)
                ) {
                    // Keeps the vertically centered sticker within padding at the top and within
                    // the parent's bottom margin limit.
                    clampVertical(posY, stickerHeight, padding.toInt(), y)
                }
            } else {
                // Views other than CapaPagesView2 just center the sticker on the point.
                matrix.postTranslate(posX - stickerWidth / 2, posY - stickerHeight / 2)
            }
        }
    }

    /**
     * Centers the sticker in an x by y area; for x 1080 and width 200, the horizontal shift is
     * 440.
     */
    fun centerInView(x: Int, y: Int) {
        matrix.postTranslate((x - stickerWidth).toFloat() / 2, (y - stickerHeight).toFloat() / 2)
    }

    /**
     * sourceType 3 to 6 goes to alignPopHorizontal. Otherwise this uses the same horizontal rules
     * as the inline branch of alignByType, but posY lands hImage below the sticker's top instead
     * of at its middle. imageTag must be non-null, because the !! throws otherwise.
     */
    fun alignTextHorizontal(x: Int, y: Int, xUnit: Float, yUnit: Float, isCreate: Boolean) {
        if (pagesView is CapaPagesView2 && (pagesView as CapaPagesView2).sourceType == 4) {
            alignPopHorizontal(x, y, xUnit, yUnit, isCreate)
            return
        }
        if (pagesView is CapaPagesView2 && (pagesView as CapaPagesView2).sourceType == 5) {
            alignPopHorizontal(x, y, xUnit, yUnit, isCreate)
            return
        }
        if (pagesView is CapaPagesView2 && (pagesView as CapaPagesView2).sourceType == 6) {
            alignPopHorizontal(x, y, xUnit, yUnit, isCreate)
            return
        }
        if (pagesView is CapaPagesView2 && (pagesView as CapaPagesView2).sourceType == 3) {
            alignPopHorizontal(x, y, xUnit, yUnit, isCreate)
            return
        }
        if (isCreate && xUnit >= .5f) {
            (pagesView as CapaPagesView2).updateLayout()
        }
        val posX = x.toFloat() * xUnit
        val posY = y.toFloat() * yUnit
        val padding = DisplayUtils.dpToPx(5f).toFloat()
        val stickerHeight = stickerHeight
        val stickerWidth = stickerWidth
        val arrowWidth = DisplayUtils.dpToPx(12f).toFloat()
        val detailStickerType = meldeBexModel.imageTag!!
        // hImage is the imageTag's anchor offset scaled by the model's scale and converted from
        // dp; it is the distance from the sticker's top to its anchor.
        val hImage = DisplayUtils.dpToPx(
            detailStickerType.anchorOffsetY * meldeBexModel.scale
        ).toFloat()
        if (posX < padding) {
            if (meldeBexModel.direction == 0) {
                matrix.postTranslate(padding, posY - hImage)
            } else {
                matrix.postTranslate(padding - stickerWidth, posY - hImage)
            }
        } else if (posX > x.toFloat() - padding) {
            if (meldeBexModel.direction == 0) {
                matrix.postTranslate(x.toFloat() - padding, posY - hImage)
            } else {
                matrix.postTranslate(x.toFloat() - padding - stickerWidth, posY - hImage)
            }
        } else if (meldeBexModel.direction == 0) {
            matrix.postTranslate(posX - arrowWidth / 2, posY - hImage)
        } else {
            matrix.postTranslate(posX - (stickerWidth - arrowWidth / 2), posY - hImage)
        }
        if (!((pagesView as CapaPagesView2).sourceType == 4 &&
                (pagesView as CapaPagesView2).sourceType == 5)
        ) {
            clampTopInRange(posY, hImage, stickerHeight, padding.toInt(), y)
        }
    }

    /**
     * Positions a sticker whose anchor sits hImage below its top, using the same edge logic as
     * alignHorizontal. The cast to CapaPagesView requires that type, and a later cast requires
     * CapaPagesView2, so the view must be both.
     */
    fun alignPopHorizontal(x: Int, y: Int, xUnit: Float, yUnit: Float, isCreate: Boolean) {
        val posX = x.toFloat() * xUnit
        val posY = y.toFloat() * yUnit
        val padding = DisplayUtils.dpToPx(5f)
        val stickerWidth = stickerWidth
        val detailStickerType = meldeBexModel.imageTag!!
        val hImage =
            DisplayUtils.dpToPx(detailStickerType.anchorOffsetY * meldeBexModel.scale).toFloat()
        val stickerHeight = stickerHeight
        val paddingF = padding.toFloat()
        // Width left for the sticker when it is close to a horizontal edge
        val visibleWidth =
            if (stickerWidth / 2 + paddingF > posX) (posX - paddingF) * 2.0f else if (x - padding - stickerWidth / 2 < posX) (x.toFloat() - posX - paddingF) * 2.0f else stickerWidth.toFloat()
        val popView = pagesView as CapaPagesView
        if (popView.sourceType == 1 ||
            popView.sourceType == 2
        ) {
            if (isCreate) {
                // When creating, the left edge goes 3dp left of the point, held within the padding
                // on both sides. In the right half of the view, the page view is updated and the
                // sticker moves left by its own width, so it ends at the point instead of starting
                // there.
                if (posX < paddingF) {
                    matrix.postTranslate(paddingF, posY - hImage)
                } else if (posX > (x - padding).toFloat()) {
                    matrix.postTranslate(
                        ((x - padding).toFloat()),
                        posY - hImage
                    )
                } else {
                    matrix.postTranslate(posX - DisplayUtils.dpToPx(3f), posY - hImage)
                }
                if (posX > x / 2) {
                    (pagesView as CapaPagesView2).updateLayout()
                    matrix.postTranslate(-stickerWidth.toFloat(), 0f)
                }
            } else if (xUnit > 0f && yUnit > 0f) {
                // Near the left edge the sticker is pulled so its visible part starts at the
                // padding. In the example above, 45+60 < 215, so the shift is 15+90-200 = -95. In
                // other cases, half of the smaller of visibleWidth and the width is subtracted
                // from posX; near the right edge with x 1080 and posX 1040, visibleWidth is 50 and
                // the shift is 1015.
                if (visibleWidth / 2 + posX < stickerWidth + paddingF) {
                    matrix.postTranslate(paddingF + visibleWidth - stickerWidth, posY - hImage)
                } else {
                    matrix.postTranslate(
                        posX - (if (visibleWidth == 0f) stickerWidth.toFloat() else min(visibleWidth, stickerWidth.toFloat())) / 2,
                        posY - hImage
                    )
                }
            }
        } else if (xUnit > 0f && yUnit > 0f) {
            if (visibleWidth / 2 + posX < stickerWidth + paddingF) {
                matrix.postTranslate(paddingF + visibleWidth - stickerWidth, posY - hImage)
            } else {
                matrix.postTranslate(
                    posX - (if (visibleWidth == 0f) stickerWidth.toFloat() else min(visibleWidth, stickerWidth.toFloat())) / 2,
                    posY - hImage
                )
            }
        }

        if ((pagesView as CapaPagesView2).sourceType == 4 &&
            (pagesView as CapaPagesView2).sourceType == 5
        ) {
            return
        }

        clampTopInRange(posY, hImage, stickerHeight, padding, y)
    }

    fun translateBy(left: Float, top: Float) {
        matrix.postTranslate(left, top)
    }

    /**
     * Performs the same mapping as drawSticker without drawing, so the edge getters and hit test
     * reflect matrix changes made since the last draw.
     */
    fun refreshBounds() {
        updateBounds()
        matrix.mapPoints(dstPoints, srcPoints)
        matrix.mapRect(dstRect, srcRect)
    }

    /**
     * The top is kept below padding, but the bottom is kept above the parent layout's
     * bottomMarginLimit rather than the padding. With scaleHeight 1000, a limit of 100, height 80
     * and centerY 900, the bottom would reach 1040, so the sticker moves by 1000-100-40-900 = -40.
     */
    override fun clampVertical(
        centerY: Float,
        originalHeight: Float,
        padding: Int,
        scaleHeight: Int
    ) {
        val bottomMarginLimit =
            (pagesView as CapaPagesView2).parentLayout.bottomMarginLimit
        if (centerY - originalHeight / 2 < padding) {
            matrix.preTranslate(0f, padding + originalHeight / 2 - centerY)
        } else if (centerY + originalHeight / 2 + bottomMarginLimit > scaleHeight) {
            matrix.preTranslate(
                0f,
                scaleHeight - bottomMarginLimit - originalHeight / 2 - centerY
            )
        }
    }

    /**
     * CapaPagesView goes to alignPopHorizontal. Otherwise this follows the same create and edge
     * rules, with posY at the sticker's vertical middle. Views other than CapaPagesView2 are
     * simply centered on the point.
     */
    override fun alignHorizontal(
        x: Int,
        y: Int,
        xUnit: Float,
        yUnit: Float,
        isCreate: Boolean
    ) {
        if (pagesView is CapaPagesView) {
            alignPopHorizontal(x, y, xUnit, yUnit, isCreate)
            return
        }
        val padding = DisplayUtils.dpToPx(5f)
        val posX = x * xUnit
        val posY = y * yUnit
        val stickerHeight = stickerHeight
        val stickerWidth = stickerWidth
        // Width left for the sticker when it is close to a horizontal edge
        val visibleWidth =
            if (stickerWidth / 2 + padding > posX) (posX - padding) * 2.0f else if (x - padding - stickerWidth / 2 < posX) (x.toFloat() - posX - padding) * 2.0f else stickerWidth.toFloat()
        if (pagesView is CapaPagesView2) {
            if ((pagesView as CapaPagesView2).sourceType == 1 ||
                (pagesView as CapaPagesView2).sourceType == 2
            ) {
                if (isCreate) {
                    if (posX < padding) {
                        matrix.postTranslate(padding.toFloat(), posY - stickerHeight / 2)
                    } else if (posX > (x - padding).toFloat()) {
                        matrix.postTranslate((x - padding).toFloat(), posY - stickerHeight / 2)
                    } else {
                        matrix.postTranslate(posX - DisplayUtils.dpToPx(3f), posY - stickerHeight / 2)
                    }
                    if (posX > x / 2) {
                        (pagesView as CapaPagesView2).updateLayout()
                        matrix.postTranslate(-stickerWidth.toFloat(), 0f)
                    }
                } else if (xUnit > 0f && yUnit > 0f) {
                    if (visibleWidth / 2 + posX < stickerWidth + padding) {
                        matrix.postTranslate(padding + visibleWidth - stickerWidth, posY - stickerHeight / 2)
                    } else {
                        matrix.postTranslate(
                            posX - (if (visibleWidth == 0f) stickerWidth.toFloat() else min(visibleWidth, stickerWidth.toFloat())) / 2,
                            posY - stickerHeight / 2
                        )
                    }
                }
            } else if (xUnit > 0f && yUnit > 0f) {
                if (visibleWidth / 2 + posX < stickerWidth + padding) {
                    matrix.postTranslate(padding + visibleWidth - stickerWidth, posY - stickerHeight / 2)
                } else {
                    matrix.postTranslate(
                        posX - (if (visibleWidth == 0f) stickerWidth.toFloat() else min(visibleWidth, stickerWidth.toFloat())) / 2,
                        posY - stickerHeight / 2
                    )
                }
            }
            if (!((pagesView as CapaPagesView2).sourceType == 4 &&
                    (pagesView as CapaPagesView2).sourceType == 5)
            ) {
                clampVertical(posY, stickerHeight, padding, y)
            }
        } else {
            matrix.postTranslate(posX - stickerWidth / 2, posY - stickerHeight / 2)
        }
    }

    /**
     * A call made while an animation runs is ignored. matrix is copied into originalMatrix and
     * animMatrix starts from identity. On each frame, animMatrix is post-scaled around scaleCenter
     * by the animated value, which runs from 1 to 0 over 1000ms, so the scales build up frame
     * after frame.
     */
    override fun startScaleAnimation(contentPoint: PointF, width: Float, height: Float) {
        if (isAnimating) {
            return
        }
        isAnimating = true
        scaleCenter = contentPoint
        animMatrix.reset()
        originalMatrix = Matrix(matrix)
        // The lazy delegate is read at once by start, so the animator is built on every call that
        // passes the isAnimating check.
        val animator: ValueAnimator by lazy {
            ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                addUpdateListener {
                    animMatrix.postScale(
                        it.animatedValue as Float, it.animatedValue as Float, scaleCenter.x, scaleCenter.y
                    )
                }
                duration = 1000
                // Once the animation ends the sticker is drawn through matrix again and a later
                // call can animate anew.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                    }
                })
            }
        }
        animator.start()
    }

    /**
     * For a ContinuousPagesView this is the largest y of the four mapped corners; otherwise it is
     * the mapped bottom-left y.
     */
    override val bottom: Float
        get() = if (pagesView is ContinuousPagesView) {
            max(
                max(dstPoints[1], dstPoints[3]),
                max(dstPoints[5], dstPoints[7])
            )
        } else {
            dstPoints[7]
        }

    /**
     * For CapaPagesView the anchor is hImage from imageTag, which must be non-null; otherwise it
     * is half the height. offsetY is added in both cases, so a height of 80 with offsetY 200 gives
     * 240.
     */
    override val centerY: Float
        get() {
            var anchorY: Float
            var offset: Float
            if (pagesView is CapaPagesView) {
                val detailStickerType = meldeBexModel.imageTag!!
                val hImage = DisplayUtils.dpToPx(
                    detailStickerType.anchorOffsetY * meldeBexModel.scale
                ).toFloat()
                offset = offsetY
                anchorY = hImage
            } else {
                anchorY = (stickerHeight / 2)
                offset = offsetY
            }
            return anchorY + offset
        }

    /**
     * Uses the laid-out height when it is positive. Otherwise it measures the layout and reads
     * measuredHeight, and it measures again on each call until the layout has a size.
     */
    override val stickerHeight: Float
        get() {
            var measuredHeight = pagesView.mLayout.height.toFloat()
            if (measuredHeight <= 0) {
                measureLayout()
                measuredHeight = pagesView.mLayout.measuredHeight.toFloat()
            }
            return measuredHeight
        }

    /**
     * For a ContinuousPagesView this is the smallest x of the four mapped corners; otherwise it is
     * the mapped top-left x.
     */
    override val left: Float
        get() = if (pagesView is ContinuousPagesView) {
            min(
                min(dstPoints[0], dstPoints[2]),
                min(dstPoints[4], dstPoints[6])
            )
        } else {
            dstPoints[0]
        }

    /**
     * Uses the laid-out width when it is positive. Otherwise it measures the layout and reads
     * measuredWidth, and it measures again on each call until the layout has a size.
     */
    override val stickerWidth: Float
        get() {
            var measuredWidth = pagesView.mLayout.width.toFloat()
            if (measuredWidth <= 0) {
                measureLayout()
                measuredWidth = pagesView.mLayout.measuredWidth.toFloat()
            }
            return measuredWidth
        }
}
