/*
 * Builds a tag view that draws the tag text inside a stretchable bubble, a nine-patch made at
 * runtime from a loaded bitmap, plus a horizontally mirrored copy for the opposite side. The init
 * block inflates and binds the child views, then setupLayout works out a scale and the text and
 * author margins from the model's imageTag, registers a point-click listener and starts the bitmap
 * load. The bitmap arrives through a callback, which builds both nine-patch drawables and fits one
 * of them to rightView together with matching text margins. Later clicks move the sticker, show a
 * guide tip, or call updateLayout, which picks the left or mirrored bubble again by style when
 * sourceType is 2.
 */
package app.tags.loadmore

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorvodex.tags.library.R
import com.lorvodex.tags.library.capacommon.widget.view.RippleGuideLayout
import com.lorvodex.tags.library.widget.EllipsisTextView

import java.nio.ByteBuffer
import java.nio.ByteOrder

import app.keyboard.ActivityUtil
import app.sticker.ImageRatioBean
import app.sticker.FloatingStickModel
import app.sticker.StickData
import app.tags.serialize.BitmapCallback
import app.tags.tip.guide.GuideAnimationUtil
import app.guide.GuideConfig
import tags.capa.sticker.TipPopup
import tags.sticker.view.CapaPageParent
import xy.utils.device.DisplayUtils

/**
 * Default pages tag view, it shows the tag text inside a nine-patch bubble.
 */
class CapaPagesView(parent: CapaPageParent, floatingStickModel: FloatingStickModel) : CapaPagesView2(parent,floatingStickModel),
    FloatingView {

    override val parent: CapaPageParent = parent

    override val floatingStickModel: FloatingStickModel = floatingStickModel

    override val TAG: String = "CapaPagesDefaultView"

    /**
     * Nine-patch bubble built from the loaded bitmap; it stays null until onBitmapLoaded runs with
     * a non-null bitmap, so a background set from it before then is cleared.
     */
    private var mLeftDrawable: Drawable? = null

    private var mLeftBitmap: Bitmap? = null

    /**
     * Mirrored bubble made from mLeftBitmap; it is used wherever the text margins are applied with
     * left and right swapped.
     */
    private var mRightDrawable: Drawable? = null

    private var mRightBitmap: Bitmap? = null

    /**
     * Pixel margins put around rightText inside the bubble; the mirrored bubble uses
     * mTextMarginRight on the left side and mTextMarginLeft on the right.
     */
    private var mTextMarginLeft = 0

    private var mTextMarginTop = 0

    private var mTextMarginRight = 0

    private var mTextMarginBottom = 0

    /**
     * Ratio of the real text size in dp to imageTag.textHeight; every dp value read from imageTag
     * is multiplied by it, and it is copied to the model.
     */
    private var mViewDataScale = 1.0f

    /**
     * Subtracting half of this height from the anchor offset centres the author view on the anchor
     * line.
     */
    private val LeftViewHeight = DisplayUtils.dp2px(20f) // 头像高度

    private val TextLineHeightScale = 1.2f

    /**
     * These properties are declared above this block, so they are set before it runs; setupLayout
     * reads LeftViewHeight and needs the views found here.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.tags_pages_pop_view, this)
        mRightText = findViewById(R.id.rightText)
        mLayout = findViewById(R.id.layView)
        mLeftView = findViewById(R.id.leftView)
        mLeftViewAuthor = findViewById(R.id.authorView)
        mRightView = findViewById(R.id.rightView)
        initViews()
        stopBreathingGuide()
        setupLayout()
        initListeners()
    }


    /**
     * Makes a nine-patch chunk in which only the horizontal band between the two sketch positions
     * stretches, and the vertical div runs over the whole bitmap height.
     */
    private fun createNinePatchChunk(
        bitmap: Bitmap,
        sketchLeftDp: Int,
        sketchRightDp: Int,
        imageRationBean: ImageRatioBean
    ): ByteArray {
        // Turns dp offsets into bitmap pixels: a bitmap 60 px high with imageRatio.x 20 gives a
        // scale of 3, so a sketchLeftDp of 10 becomes div 30.
        val scale = (bitmap.height.toFloat()) / imageRationBean.x
        val sketch = intArrayOf((sketchLeftDp * scale).toInt(), (sketchRightDp * scale).toInt())
        val bound = intArrayOf(0, bitmap.height)
        //九片图的位置参数
        val buffer: ByteBuffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder())
        // The 84 bytes are four header bytes, seven zero ints, two x divs, two y divs and nine
        // color ints: 4 + 28 + 16 + 36.
        buffer.put(0x01.toByte())
        buffer.put(2.toByte()) //x lenght
        buffer.put(2.toByte()) //y lenght
        buffer.put(9.toByte()) //color length
        //位移数据
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(sketch[0]) //中间图片x
        buffer.putInt(sketch[1]) //中间图片y
        buffer.putInt(bound[0])
        buffer.putInt(bound[1])
        // One int per region, matching the color count of 9 written in the header.
        for (i in 0..8) {
            buffer.putInt(1) //color
        }
        return buffer.array()
    }

    /**
     * Runs once from init; the model is reset first so that values from earlier use do not leak
     * into the margins and styles worked out here.
     */
    private fun setupLayout() {
        floatingStickModel.reset()

        if (parent.mSourceType == 3 || parent.mSourceType == 6) {
            floatingStickModel.showStyle = 0
        }

        val layoutDirection = floatingStickModel.layoutDirection
        val stickModelData = floatingStickModel.modelHolder.stickModelData
        // A sourceType of 1 always gets a minimum width of 2, whatever the model holds.
        setTextMinWidth(if (sourceType!=1) stickModelData.minWidth else 2)

        val imageTag = floatingStickModel.imageTag!!
        // Example: a text size of 42 px at density 3 is 14 dp; with a textHeight of 14 the scale
        // is 1.0, so imageTag values are used at their face value in dp.
        mViewDataScale = findViewById<TextView>(R.id.rightText).textSize / Resources.getSystem().displayMetrics.density / imageTag.textHeight
        floatingStickModel.viewDataScale = mViewDataScale
        // With sketchArea.x 10, imageRatio.y 100 and sketchArea.y 80 at scale 1, the bubble keeps
        // 10 dp on the left and 20 dp on the right.
        val sketchLeftDp: Float = imageTag.sketchArea.x.toFloat() * mViewDataScale //原点距离图片左侧的间距
        val sketchRightDp: Float = (imageTag.imageRatio.y - imageTag.sketchArea.y).toFloat() * mViewDataScale //原点距离图片右侧的间距
        //字体与线条的间距
        mTextMarginLeft = DisplayUtils.dp2px((imageTag.sketchArea.x + imageTag.textMargin.x) * mViewDataScale)
        mTextMarginRight = DisplayUtils.dp2px((imageTag.sketchArea.y + imageTag.textMargin.y) * mViewDataScale)

        mTextMarginTop =
            DisplayUtils.dp2px((imageTag.anchorOffsetY - imageTag.textHeight * TextLineHeightScale / 2) * mViewDataScale)
        // This line applies mViewDataScale to the whole difference, like the top margin above.
        mTextMarginBottom =
            DisplayUtils.dp2px((imageTag.imageRatio.x - imageTag.textHeight / 2 - imageTag.anchorOffsetY) * mViewDataScale) //总高度 - 字体的一半 - 距离原点

        //头像距离顶边距
        val authorMarginTop = DisplayUtils.dp2px(imageTag.anchorOffsetY * mViewDataScale) - LeftViewHeight / 2


        val imageRatio = imageTag.imageRatio // 图片比例

        // The left avatar column is shown only for sourceType 1 and 2.
        if (sourceType == 1 || sourceType == 2) {
            findViewById<LinearLayout>(R.id.leftView).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.leftView).visibility = View.GONE
        }

        // 根据 layoutDirection 设置布局方向
        if (layoutDirection != 1) {
            // A layoutDirection of 1 flips the row to right-to-left, which moves the left column
            // to the other side of the bubble.
            findViewById<LinearLayout>(R.id.layView).layoutDirection = LAYOUT_DIRECTION_LTR
        } else {
            findViewById<LinearLayout>(R.id.layView).layoutDirection = LAYOUT_DIRECTION_RTL
        }

        setTextStyle(stickModelData.textStyle)
        stickModelData.setPointListener(object : StickData.OnPointListener {

            // For sourceType 2 the minimum width is forced to 7 once; then the layout is redone
            // and, for a parent source type of 2, the sticker slides by its layout width less 12
            // dp, leftward when style is nonzero.
            private fun adjustStickerPosition() {
                val minWidth = floatingStickModel.modelHolder.stickModelData.minWidth
                if (sourceType == 2 && minWidth != 7) {
                    floatingStickModel.modelHolder.stickModelData.minWidth = 7
                    setTextMinWidth(7)
                }
                updateLayout()
                if (parent.mSourceType == 2){
                    if (style != 0) {
                        capaStickerMode!!.translateBy(-((capaStickerMode!!.layoutWidth - DisplayUtils.dp2px(12f))).toFloat(), 0f)
                    } else {
                        capaStickerMode!!.translateBy((capaStickerMode!!.layoutWidth - DisplayUtils.dp2px(12f)).toFloat(), 0f)
                    }
                }
                needResizeView = true
                parent.notifyChanged()
            }

            // Works as a toggle: a tip already showing is dismissed; otherwise the tip is shown
            // only while the guide flag is set, and the flag is cleared each time so it appears
            // once.
            private fun showTipPopup() {
                if (parent.mSourceType == 2) {
                    if (mPagesVideoTimePopView != null && mPagesVideoTimePopView!!.isShowing) {
                        mPagesVideoTimePopView!!.dismissPopups()
                        GuideConfig.setAuthorChangeGuideBubbleShown(false)
                        return
                    }
                    if (GuideConfig.isAuthorChangeGuideBubbleShown()) {
                        val positionType: Int? = capaStickerMode?.getPositionType()
                        val point: Point? = capaStickerMode?.getLayoutAnchor(positionType?:0)
                        if (mPagesVideoTimePopView == null) {
                            // The elvis return leaves showTipPopup without building a popup when
                            // no activity can be found for the context.
                            mPagesVideoTimePopView = TipPopup(
                                ActivityUtil.getActivity(context) ?: return, point!!,mPageGuideText?:"",
                                positionType ?: 0
                            )
                        } else {
                            mPagesVideoTimePopView?.setPoint(point!!)
                        }
                        mPagesVideoTimePopView?.show()
                        GuideConfig.setAuthorChangeGuideBubbleShown(false)
                        // The tip closes itself after 3000 ms even if nobody taps it.
                        parent.postDelayed({
                            mPagesVideoTimePopView?.dismissPopups()
                        }, 3 * 1000L)
                    }
                }
            }

            // A finishing or destroyed activity is ignored, since moving the sticker or opening a
            // popup would work on a dead window.
            override fun onPointClick(clickPoint: Point) {
                val activity = ActivityUtil.getActivity(context)
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    return
                }
                // These source types always reposition, without checking where the click landed.
                if (sourceType == 3 || sourceType == 4 || sourceType == 6 || sourceType == 5 || sourceType == 1) {
                    adjustStickerPosition()
                    return
                }
                if (capaStickerMode == null) {
                    return
                }
                // measuredWidth is zero until the view has gone through a measure pass, and then
                // the click split below falls on margin alone.
                val authorWidth: Int = findViewById<RelativeLayout>(R.id.rightView).measuredWidth
                val leftViewWidth: Int = findViewById<LinearLayout>(R.id.leftView).measuredWidth
                val margin: Float = capaStickerMode!!.points[0]
                val y: Float = capaStickerMode!!.points[0]
                val clickX = clickPoint.x
                // In a left-to-right layout, a click beyond the left column shows the tip and a
                // click on it repositions; in the other direction, a click beyond rightView
                // repositions and a click before it shows the tip.
                if (floatingStickModel.layoutDirection != LAYOUT_DIRECTION_LTR) {
                    if (clickX > margin + authorWidth) {
                        GuideConfig.setImageCreateAuthorChangeGuideShowTime(-1)
                        adjustStickerPosition()
                        return
                    } else {
                        showTipPopup()
                        return
                    }
                } else {
                    if (clickX > margin + leftViewWidth) {
                        showTipPopup()
                        return
                    } else {
                        GuideConfig.setImageCreateAuthorChangeGuideShowTime(-1)
                        adjustStickerPosition()
                        return
                    }
                }
            }
        })
        // Everything that needs the bubble bitmap waits for this callback, so the drawables and
        // text margins are only applied once the bitmap has loaded.
        BitmapCallback.PopziBitmapLoader.loadPopziBitmap(
            imageTag,
            context,
            object : BitmapCallback {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    // On a null bitmap the method returns at once, so the drawables stay as they
                    // were and no margins change.
                    if (bitmap == null) {
                        return
                    }
                    var bitmap = bitmap // 加载popzi气泡
                    needResizeView = true

                    if (needResizeView) {
                        // An alpha just above zero keeps layView practically invisible while
                        // needResizeView is set.
                        findViewById<LinearLayout>(R.id.layView).alpha = 0.00001f
                    }

                    (findViewById<RelativeLayout>(R.id.authorView).layoutParams as LinearLayout.LayoutParams)
                        .also {
                            // authorMarginTop is the anchor offset in pixels minus half of
                            // LeftViewHeight: an offset of 15 dp at scale 1 and density 3 gives 45
                            // - 30 = 15 px.
                            it.setMargins(
                                it.leftMargin,  // 左
                                authorMarginTop,          // 上
                                it.rightMargin,
                                it.bottomMargin
                            )
                        }

                    //  生成左侧的小气泡
                    if (bitmap.height != DisplayUtils.dp2px(imageRatio.x)) {
                        // The bitmap is scaled evenly to a height of imageRatio.x in dp, so the
                        // chunk's vertical div and its scale factor match the height that is
                        // drawn.
                        val matrix = Matrix()
                        val scaleHeight = DisplayUtils.dp2px(imageRatio.x).toFloat() / bitmap.height
                        matrix.postScale(scaleHeight, scaleHeight)
                        bitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )
                    }

                    mLeftBitmap = bitmap

                    mLeftDrawable = NinePatchDrawable(
                        resources,
                        mLeftBitmap,
                        createNinePatchChunk(bitmap, sketchLeftDp.toInt(), sketchRightDp.toInt(), imageRatio),
                        Rect(),
                        null
                    )
                    // Rotating the camera 180 degrees about Y gives a matrix that mirrors
                    // horizontally, and createBitmap turns it into a left-right flipped copy.
                    val camera = Camera()
                    camera.save()
                    camera.rotateY(180f)
                    val matrix = Matrix()
                    camera.getMatrix(matrix)
                    camera.restore()
                    mRightBitmap = Bitmap.createBitmap(
                        mLeftBitmap!!,
                        0,
                        0,
                        mLeftBitmap!!.width,
                        mLeftBitmap!!.height,
                        matrix,
                        true
                    )
                    // The mirrored chunk takes its divs from imageRatio.y minus each sketch
                    // offset, with the two offsets swapped, so the stretchable band follows the
                    // flip.
                    mRightDrawable = NinePatchDrawable(
                        resources,
                        mRightBitmap,
                        createNinePatchChunk(
                            bitmap,
                            ((imageRatio.y - sketchRightDp.toInt()) * mViewDataScale).toInt(),
                            ((imageRatio.y - sketchLeftDp.toInt()) * mViewDataScale).toInt(),
                            imageRatio
                        ),
                        Rect(),
                        null
                    )
                    // The fixed source types 3 to 6 and any left-to-right layout use the plain
                    // bubble with margins in their usual order.
                    if (((sourceType == 4 || sourceType == 3)
                                || (sourceType == 5) || (sourceType == 6)
                                || (layoutDirection == LAYOUT_DIRECTION_LTR))) {
                        findViewById<RelativeLayout>(R.id.rightView).background =
                            mLeftDrawable
                        (findViewById<EllipsisTextView>(R.id.rightText).layoutParams as RelativeLayout.LayoutParams)
                            .also {
                                it.setMargins(mTextMarginLeft, mTextMarginTop, mTextMarginRight, mTextMarginBottom)
                            }
                        // Giving the view its own layout params back makes it apply the margins
                        // that were just changed.
                        findViewById<EllipsisTextView>(R.id.rightText).layoutParams =
                            findViewById<EllipsisTextView>(R.id.rightText).layoutParams as RelativeLayout.LayoutParams
                    } else {
                        // A presentEnable of 1 keeps the plain bubble even in a right-to-left
                        // layout.
                        if (imageTag.presentEnable == 1) {
                            findViewById<RelativeLayout>(R.id.rightView).background =
                                mLeftDrawable
                            (findViewById<EllipsisTextView>(R.id.rightText).layoutParams as RelativeLayout.LayoutParams)
                                .also {
                                    it.setMargins(mTextMarginLeft, mTextMarginTop, mTextMarginRight, mTextMarginBottom)
                                }
                            findViewById<EllipsisTextView>(R.id.rightText).layoutParams =
                                findViewById<EllipsisTextView>(R.id.rightText).layoutParams as RelativeLayout.LayoutParams
                        } else {
                            findViewById<RelativeLayout>(R.id.rightView).background =
                                mRightDrawable
                            (findViewById<EllipsisTextView>(R.id.rightText).layoutParams as RelativeLayout.LayoutParams)
                                .also {
                                    it.setMargins(mTextMarginRight, mTextMarginTop, mTextMarginLeft, mTextMarginBottom)
                                }
                            findViewById<EllipsisTextView>(R.id.rightText).layoutParams =
                                findViewById<EllipsisTextView>(R.id.rightText).layoutParams as RelativeLayout.LayoutParams
                        }
                    }
                    // Called only after a background and margins have been chosen in one of the
                    // branches above.
                    refreshView()
                }

                // Nothing happens on failure, so both drawables stay null and rightView keeps
                // whatever background it had.
                override fun onLoadFailed() {
                }
            })
        // Started here after setup; init calls stopBreathingGuide just before setupLayout, so the
        // animation is stopped and then started again.
        GuideAnimationUtil.startBreathingAnimation(findViewById<RippleGuideLayout>(R.id.leftBreathingView))
    }

    override fun stopBreathingGuide() {
        GuideAnimationUtil.stopBreathingAnimation(findViewById<RippleGuideLayout>(R.id.leftBreathingView))
    }

    /**
     * The base class layout runs first; after that, for sourceType 2 only, style chooses the
     * bubble: 0 uses the plain bubble with margins as computed, any other value uses the mirrored
     * bubble with left and right margins swapped.
     */
    override fun updateLayout() {
        super.updateLayout()
        if (sourceType == 2) {
            // 0: 默认显示模式
            if (style == 0) {
                findViewById<RelativeLayout>(R.id.rightView).background =
                    mLeftDrawable
                (findViewById<EllipsisTextView>(R.id.rightText).layoutParams as RelativeLayout.LayoutParams)
                    .also {
                        it.setMargins(mTextMarginLeft, mTextMarginTop, mTextMarginRight, mTextMarginBottom)
                    }
                findViewById<EllipsisTextView>(R.id.rightText).layoutParams =
                    findViewById<EllipsisTextView>(R.id.rightText).layoutParams as RelativeLayout.LayoutParams
            } else {
                findViewById<RelativeLayout>(R.id.rightView).background =
                    mRightDrawable
                (findViewById<EllipsisTextView>(R.id.rightText).layoutParams as RelativeLayout.LayoutParams)
                    .also {
                        it.setMargins(mTextMarginRight, mTextMarginTop, mTextMarginLeft, mTextMarginBottom)
                    }
                findViewById<EllipsisTextView>(R.id.rightText).layoutParams =
                    findViewById<EllipsisTextView>(R.id.rightText).layoutParams as RelativeLayout.LayoutParams
            }
        }
    }

}
