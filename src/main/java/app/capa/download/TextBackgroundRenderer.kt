/*
 * Paints a rounded background band behind each visible line of a TextView layout, and looks up the
 * decoration drawable tied to a numeric text style id. drawLineBackground walks the lines one at a
 * time: it turns layout coordinates into view coordinates by adding the view's padding, lets an
 * optional callback draw under the band, picks the band's shape by styleId, and paints it with the
 * caller's TextPaint. That paint and the RectF are shared scratch objects. The paint's colour and
 * shadow are changed in place, and the rect is overwritten for every line. Style 69 also places
 * the drawable from getStyleDrawable once, near the first line.
 */
package app.capa.download

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel

/**
 * Holds no state of its own, so every call depends only on its arguments plus the system display
 * metrics used for dp conversions.
 */
object TextBackgroundRenderer {


    /**
     * Each listed id maps to one drawable resource, loaded with no theme; any other id returns
     * null, so callers must handle a missing decoration.
     */
    fun getStyleDrawable(id: Int, resources: Resources): Drawable? {
        return when (id) {
            6 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_video_title_style_six, null)
            13 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_video_title_style_thritten, null)
            31 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_thirty_one, null)
            35 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_thirty_five, null)
            39 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_thirty_nine, null)
            48 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_fourty_eight, null)
            50 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_fifty, null)
            17 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_style_seventeen_bg, null)
            18 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_style_eighteen_bg, null)
            56 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_fifty_six, null)
            57 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_fifty_seven, null)
            60 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_sixty, null)
            61 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_sixty_one, null)
            24 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_twenty_four, null)
            25 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_twenty_five, null)
            26 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_twenty_six, null)
            43 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_fourty_three, null)
            44 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_fourty_four, null)
            45 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_fourty_five, null)
            46 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_fourty_six, null)
            63 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_sixty_three, null)
            64 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_sixty_four, null)
            65 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_sixty_five, null)
            66 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_sixty_six, null)
            67 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_sixty_seven, null)
            68 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_sixty_eight, null)
            69 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_sixty_nine, null)
            70 -> ResourcesCompat.getDrawable(resources, R.drawable.capa_icon_style_seventy, null)
            else -> null
        }
    }

    /**
     * A null model gives false, since a null styleId equals none of the four ids; id 40 counts as
     * special even though getStyleDrawable has no entry for it.
     */
    fun isSpecialStyle(model: CapaVideoTextModel?): Boolean {
        return ((model?.styleId == 45)
                || (model?.styleId == 39)
                || (model?.styleId == 40)
                || (model?.styleId == 48))
    }

    /**
     * Mutates both textPaint and rect, so callers should not expect either to keep its earlier
     * values; drawableBg is only used when styleId is 69.
     */
    fun drawLineBackground(
        textLayout: Layout,
        textview: TextView,
        textPaint: TextPaint,
        rect: RectF,
        style: TextStyle,
        canvas: Canvas,
        drawableBg: Drawable?,
        drawLineBitmapListener: ((canvas: Canvas, left:Float, top:Float, right:Float, bottom:Float, line:Int, totalLine:Int)->Unit)?
    ) {
        // extra height added to each line by the line spacing multiplier
        val density: Float = textview.lineHeight - textview.lineHeight / textview
            .lineSpacingMultiplier

        // The band is painted with the text paint itself, so this colour stays on the paint after
        // the call returns.
        textPaint.color = style.backgroundColor
        val paddingLeft: Int = textview.paddingLeft
        val paddingTop: Int = textview.paddingTop
        // Takes the smaller of maxLines and the layout's line count, so lines cut off by maxLines
        // get no band; e.g. a 5-line layout with maxLines 3 draws 3 bands.
        val lineCount =
            if (textview.maxLines > textLayout.lineCount) textLayout.lineCount else textview.maxLines

        // The shadow applies to every band drawn in the loop and is cleared again after it.
        textPaint.setShadowLayer(
            style.shadowRadius,
            style.shadowOffset.x,
            style.shadowOffset.y,
            style.shadowColor
        )

        for (line in 0 until lineCount) {
            // Lines of zero width, such as empty lines, get no band, no callback and no
            // decoration.
            if ((textLayout.getLineRight(line) - textLayout.getLineLeft(line)) > 0) {
                var lineLeft: Float =
                    textLayout.getLineLeft(line).toFloat() + paddingLeft.toFloat()
                var lineTop: Float = textLayout.getLineTop(line).toFloat() + paddingTop.toFloat()
                var lineBottom: Float =
                    textLayout.getLineBottom(line).toFloat() + paddingTop.toFloat()
                var lineRight: Float =
                    textLayout.getLineRight(line).toFloat() + paddingLeft.toFloat()
                // Only lines followed by another line lose the spacing gap, so bands do not run
                // into the next line; e.g. with lineHeight 60 and multiplier 1.5, density is 60 -
                // 40 = 20 px, so such a band's bottom moves up 20 px.
                if (!(lineCount == 1 || line == lineCount - 1)) {
                    lineBottom -= density
                }



                // 画RectF之前先drawLineBitmap
                if (style.hasLineBitmap) {
                    // The callback gets the raw padded line bounds together with the line index
                    // and the clamped line count, and it runs before drawRoundRect, so the band
                    // paints over whatever it draws.
                    rect.set(lineLeft, lineTop, lineRight, lineBottom)
                    if(drawLineBitmapListener != null){
                        drawLineBitmapListener.invoke(canvas,lineLeft,lineTop,lineRight,lineBottom,line,lineCount)
                    }
                }


                // Style 21 pushes the band down by an anchor of 5 dp on the last line and 8 dp on
                // other lines, truncated to whole pixels; at density 3 that is 15 px or 24 px.
                if (style.styleId == 21) {
                    var anchor: Float
                    if (line == lineCount - 1) {
                        anchor = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f,
                            Resources.getSystem().displayMetrics
                        )
                    } else {
                        anchor = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8f,
                            Resources.getSystem().displayMetrics
                        )

                    }

                    // Dropping the fraction keeps the offset on a whole pixel, matching the other
                    // dp offsets, which also go through toInt.
                    anchor = anchor.toInt().toFloat()
                    // With heightRatio 0.5, a line spanning 0 to 40 px gets a band from 20 +
                    // anchor to 40 + anchor, covering the lower half of the line.
                    rect.set(
                        lineLeft - style.horizontalPadding,
                        lineTop + (lineBottom - lineTop) * (1 - style.heightRatio) + anchor,
                        lineRight + style.horizontalPadding,
                        lineBottom + anchor
                    )
                } else if (style.styleId == 69) {

                    // Style 69 ignores horizontalPadding, heightRatio and verticalOffset, and pads
                    // the line by fixed dp amounts instead.
                    val backgroundTop: Float
                    val backgroundBottom: Float
                    if (lineCount > 1) {
                        if (line != lineCount - 1) {
                            backgroundTop = lineTop - (TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                5f, Resources.getSystem().displayMetrics
                            )).toInt()
                            // On lines that have a line below them, lineSpacingExtra is subtracted
                            // from the padded bottom as well, which is on top of the density trim
                            // made earlier.
                            backgroundBottom = lineBottom + (TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                5f, Resources.getSystem().displayMetrics
                            )).toInt() - textview.lineSpacingExtra
                        } else {
                            backgroundTop = lineTop - (TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                5f, Resources.getSystem().displayMetrics
                            )).toInt()
                            backgroundBottom = lineBottom + (TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                5f, Resources.getSystem().displayMetrics
                            )).toInt()
                        }
                    } else {
                        backgroundTop = lineTop - (TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f, Resources.getSystem().displayMetrics
                        )).toInt()
                        backgroundBottom = lineBottom + (TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f, Resources.getSystem().displayMetrics
                        )).toInt()
                    }

                    // The horizontal padding of 14 dp is wider than the 5 dp vertical padding, so
                    // each band extends past the text on both sides.
                    val backgroundLeft = lineLeft - (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14f, Resources.getSystem().displayMetrics
                    )).toInt()
                    val backgroundRight =
                        lineRight + (TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            14f, Resources.getSystem().displayMetrics
                        )).toInt()

                    rect.set(backgroundLeft, backgroundTop, backgroundRight, backgroundBottom)
                } else {
                    // Keeps the bottom heightRatio share of the line height and shifts the whole
                    // band up by verticalOffset; heightRatio 1 covers the full line, and smaller
                    // values give an underline-like strip.
                    rect.set(
                        lineLeft - style.horizontalPadding,
                        lineTop + (lineBottom - lineTop) * (1 - style.heightRatio) - style.verticalOffset,
                        lineRight + style.horizontalPadding,
                        lineBottom - style.verticalOffset
                    )
                }

                // Style 23 takes the default band shape and then grows it by 2 dp above and below.
                if (style.styleId == 23) {
                    rect.top = rect.top - (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f, Resources.getSystem().displayMetrics
                    )).toInt()
                    rect.bottom = rect.bottom + (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f, Resources.getSystem().displayMetrics
                    )).toInt()
                }
                // Uses the paint's background colour and shadow, with the same cornerRadius for
                // both x and y.
                canvas.drawRoundRect(rect,style.cornerRadius,style.cornerRadius,textPaint);

                // the decoration drawable is drawn only once, at the first line
                if (style.styleId == 69) {
                    if (drawableBg != null) {
                        if (line == 0) {
                            // These locals shadow the float line bounds and shift the origin 21 dp
                            // left and 14 dp up from the first line's padded corner; the dp values
                            // come from the code, not from the drawable's own size.
                            var lineLeft = lineLeft.toInt()
                            lineLeft -= (TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                21f, Resources.getSystem().displayMetrics
                            )).toInt()
                            var lineTop = lineTop.toInt()
                            lineTop -= (TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                14f, Resources.getSystem().displayMetrics
                            )).toInt()

                            // The size comes from the drawable's intrinsic dimensions, so it is
                            // not scaled to the line or the band.
                            drawableBg.setBounds(
                                lineLeft,
                                lineTop,
                                lineLeft + drawableBg.intrinsicWidth,
                                lineTop + drawableBg.intrinsicHeight
                            )
                            // Drawn after the first band, so the decoration sits on top of that
                            // band; later bands may cover it where they overlap.
                            drawableBg.draw(canvas)
                        }
                    }
                }

            }
        }
        // Clears the shadow so later drawing with this paint is not shadowed; the background
        // colour set earlier is left in place.
        textPaint.setShadowLayer(0f, 0f, 0f, 0)
    }


}
