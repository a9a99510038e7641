/*
 * Turns an integer style id into a new CaptionTextBuilder built from a layout resource chosen for
 * that id. The constants name ids 1 to 70, and createStyleView switches on them. Many ids share
 * one layout. Unmatched ids fall back to the one-argument builder. The isVideoTitleType flag
 * decides which table applies: when it is true, the full table of ids is used; when it is false,
 * only id 41 gets a layout and every other id gets the default builder. No state is kept between
 * calls, so calls can come in any order.
 */
package app.capa.download

import android.content.Context
import app.capa.textedit.widget.CaptionTextBuilder
import com.lorvodex.capa.lib.R

/**
 * Singleton object with no mutable state; every call to createStyleView constructs and returns a
 * fresh builder rather than reusing one.
 */
object VideoTitleStyleFactory {

    /**
     * Callers pass these plain Int values as the style argument, so the numeric values, not the
     * constant names, are what must stay stable; each constant equals the number spelled out in
     * its name.
     */
    const val VIDEO_TITLE_STYLE_ONE = 1
    const val VIDEO_TITLE_STYLE_TWO = 2
    const val VIDEO_TITLE_STYLE_THREE = 3
    const val VIDEO_TITLE_STYLE_FOUR = 4
    const val VIDEO_TITLE_STYLE_FIVE = 5
    const val VIDEO_TITLE_STYLE_SIX = 6
    const val VIDEO_TITLE_STYLE_SEVEN = 7
    const val VIDEO_TITLE_STYLE_EIGHT = 8
    const val VIDEO_TITLE_STYLE_NINE = 9
    const val VIDEO_TITLE_STYLE_TEN = 10
    const val VIDEO_TITLE_STYLE_ELEVEN = 11
    const val VIDEO_TITLE_STYLE_TWELVE = 12
    const val VIDEO_TITLE_STYLE_THIRTEEN = 13
    const val VIDEO_TITLE_STYLE_FOURTEEN = 14
    const val VIDEO_TITLE_STYLE_FIFTEEN = 15
    const val VIDEO_TITLE_STYLE_SIXTEEN = 16
    const val VIDEO_TITLE_STYLE_SEVENTEEN = 17
    const val VIDEO_TITLE_STYLE_EIGHTEEN = 18
    const val VIDEO_TITLE_STYLE_NINETEEN = 19
    const val VIDEO_TITLE_STYLE_TWENTY = 20
    const val VIDEO_TITLE_STYLE_TWENTY_ONE = 21
    const val VIDEO_TITLE_STYLE_TWENTY_TWO = 22
    const val VIDEO_TITLE_STYLE_TWENTY_THREE = 23
    const val VIDEO_TITLE_STYLE_TWENTY_FOUR = 24
    const val VIDEO_TITLE_STYLE_TWENTY_FIVE = 25
    const val VIDEO_TITLE_STYLE_TWENTY_SIX = 26
    const val VIDEO_TITLE_STYLE_TWENTY_SEVEN = 27
    const val VIDEO_TITLE_STYLE_TWENTY_EIGHT = 28
    const val VIDEO_TITLE_STYLE_TWENTY_NINE = 29
    const val VIDEO_TITLE_STYLE_THIRTY = 30
    const val VIDEO_TITLE_STYLE_THIRTY_ONE = 31
    const val VIDEO_TITLE_STYLE_THIRTY_TWO = 32
    const val VIDEO_TITLE_STYLE_THIRTY_THREE = 33
    const val VIDEO_TITLE_STYLE_THIRTY_FOUR = 34
    const val VIDEO_TITLE_STYLE_THIRTY_FIVE = 35
    const val VIDEO_TITLE_STYLE_THIRTY_SIX = 36
    const val VIDEO_TITLE_STYLE_THIRTY_SEVEN = 37
    const val VIDEO_TITLE_STYLE_THIRTY_EIGHT = 38
    const val VIDEO_TITLE_STYLE_THIRTY_NINE = 39
    const val VIDEO_TITLE_STYLE_FOURTY = 40
    const val VIDEO_TITLE_STYLE_FOURTY_ONE = 41
    const val VIDEO_TITLE_STYLE_FOURTY_TWO = 42
    const val VIDEO_TITLE_STYLE_FOURTY_THREE = 43
    const val VIDEO_TITLE_STYLE_FOURTY_FOUR = 44
    const val VIDEO_TITLE_STYLE_FOURTY_FIVE = 45
    const val VIDEO_TITLE_STYLE_FOURTY_SIX = 46
    const val VIDEO_TITLE_STYLE_FOURTY_SEVEN = 47
    const val VIDEO_TITLE_STYLE_FOURTY_EIGHT = 48
    const val VIDEO_TITLE_STYLE_FOURTY_NINE = 49
    const val VIDEO_TITLE_STYLE_FIFTY = 50
    const val VIDEO_TITLE_STYLE_FIFTY_ONE = 51
    const val VIDEO_TITLE_STYLE_FIFTY_TWO = 52
    const val VIDEO_TITLE_STYLE_FIFTY_THREE = 53
    const val VIDEO_TITLE_STYLE_FIFTY_FOUR = 54
    const val VIDEO_TITLE_STYLE_FIFTY_FIVE = 55
    const val VIDEO_TITLE_STYLE_FIFTY_SIX = 56
    const val VIDEO_TITLE_STYLE_FIFTY_SEVEN = 57
    const val VIDEO_TITLE_STYLE_FIFTY_EIGHT = 58
    const val VIDEO_TITLE_STYLE_FIFTY_NINE = 59
    const val VIDEO_TITLE_STYLE_SIXTY = 60
    const val VIDEO_TITLE_STYLE_SIXTY_ONE = 61
    /**
     * The sequence jumps from 61 to 63, so no constant exists for 62; a style of 62 matches no
     * branch below and gets the default builder.
     */
    const val VIDEO_TITLE_STYLE_SIXTY_THREE = 63
    const val VIDEO_TITLE_STYLE_SIXTY_FOUR = 64
    const val VIDEO_TITLE_STYLE_SIXTY_FIVE = 65
    const val VIDEO_TITLE_STYLE_SIXTY_SIX = 66
    const val VIDEO_TITLE_STYLE_SIXTY_SEVEN = 67
    const val VIDEO_TITLE_STYLE_SIXTY_EIGHT = 68
    const val VIDEO_TITLE_STYLE_SIXTY_NINE = 69
    const val VIDEO_TITLE_STYLE_SEVENTY = 70

    /**
     * Holds ids 10, 11 and 12 in a read-only set built by setOf; each of these ids also has its
     * own dedicated layout branch in createStyleView, so membership here does not change which
     * layout is built.
     */
    val alphaAnimInSet: Set<Int> = setOf(VIDEO_TITLE_STYLE_TEN, VIDEO_TITLE_STYLE_ELEVEN, VIDEO_TITLE_STYLE_TWELVE)

    /**
     * Picks the layout by a when over style inside the video-title path, or by a single equality
     * check outside it; the result is never null, because every path ends in a constructor call.
     */
    fun createStyleView(context: Context, style: Int, isVideoTitleType: Boolean): CaptionTextBuilder {
        // The flag gates the whole table; if it is false, control skips straight to the check for
        // id 41 further down.
        if (isVideoTitleType) {
            // Checked case by case, each constant from 1 to 70 appears in exactly one branch, so
            // the branch order does not affect the result; only 62 and values outside 1 to 70
            // reach the else branch.
            return when (style) {
                VIDEO_TITLE_STYLE_ONE -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_one)
                }
                VIDEO_TITLE_STYLE_TWO -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_two)
                }
                VIDEO_TITLE_STYLE_THREE -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_three)
                }
                VIDEO_TITLE_STYLE_FOUR -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_four)
                }
                VIDEO_TITLE_STYLE_FIVE -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_five)
                }
                VIDEO_TITLE_STYLE_SIX -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_six)
                }
                VIDEO_TITLE_STYLE_SEVEN -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_seven)
                }
                VIDEO_TITLE_STYLE_EIGHT -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_eight)
                }
                VIDEO_TITLE_STYLE_NINE -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_nine)
                }
                VIDEO_TITLE_STYLE_TEN -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_ten)
                }
                VIDEO_TITLE_STYLE_ELEVEN -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_eleven)
                }
                VIDEO_TITLE_STYLE_TWELVE -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_twelve)
                }
                // Id 13 is the one id mapped to the top subtitle layout rather than a layout named
                // after its number.
                VIDEO_TITLE_STYLE_THIRTEEN -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_subtitle_top)
                }
                // Ids 14 and 15 both get the bottom subtitle layout, so within this factory they
                // produce builders with the same layout.
                VIDEO_TITLE_STYLE_FOURTEEN, VIDEO_TITLE_STYLE_FIFTEEN -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_subtitle_bottom)
                }
                VIDEO_TITLE_STYLE_SIXTEEN -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_sixteen)
                }
                // Twenty ids share the line background layout; for example, style 65 with
                // isVideoTitleType true matches this branch and builds from
                // capa_layout_style_line_bg. Adding a new id here means it will look the same as
                // the others in this group.
                VIDEO_TITLE_STYLE_SEVENTEEN, VIDEO_TITLE_STYLE_EIGHTEEN, VIDEO_TITLE_STYLE_TWENTY_FOUR,
                VIDEO_TITLE_STYLE_TWENTY_FIVE, VIDEO_TITLE_STYLE_THIRTY_ONE, VIDEO_TITLE_STYLE_FOURTY_THREE,
                VIDEO_TITLE_STYLE_FOURTY_FOUR, VIDEO_TITLE_STYLE_FOURTY_SIX, VIDEO_TITLE_STYLE_FIFTY, VIDEO_TITLE_STYLE_FIFTY_SIX,
                VIDEO_TITLE_STYLE_FIFTY_SEVEN, VIDEO_TITLE_STYLE_SIXTY_ONE, VIDEO_TITLE_STYLE_SIXTY_THREE, VIDEO_TITLE_STYLE_SIXTY_FOUR,
                VIDEO_TITLE_STYLE_SIXTY_FIVE, VIDEO_TITLE_STYLE_SIXTY_SIX, VIDEO_TITLE_STYLE_SIXTY_SEVEN, VIDEO_TITLE_STYLE_SIXTY_EIGHT,
                VIDEO_TITLE_STYLE_SIXTY_NINE, VIDEO_TITLE_STYLE_SEVENTY -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_line_bg)
                }
                VIDEO_TITLE_STYLE_NINETEEN -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_nineteen)
                }
                VIDEO_TITLE_STYLE_TWENTY -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_twenty)
                }
                VIDEO_TITLE_STYLE_TWENTY_ONE -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_twenty_one)
                }
                VIDEO_TITLE_STYLE_TWENTY_TWO -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_twenty_two)
                }
                VIDEO_TITLE_STYLE_TWENTY_THREE -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_twenty_three)
                }
                VIDEO_TITLE_STYLE_TWENTY_SIX -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_twenty_six)
                }
                // Seven ids share the base style layout. Among them, 41 is the only id that also
                // gets this layout when isVideoTitleType is false.
                VIDEO_TITLE_STYLE_TWENTY_SEVEN, VIDEO_TITLE_STYLE_TWENTY_EIGHT, VIDEO_TITLE_STYLE_THIRTY_THREE,
                VIDEO_TITLE_STYLE_FOURTY_ONE, VIDEO_TITLE_STYLE_FOURTY_TWO, VIDEO_TITLE_STYLE_FOURTY_NINE,
                VIDEO_TITLE_STYLE_FIFTY_ONE -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_base_style)
                }
                // Nine ids share the double shadow layout, including the run 52 to 55.
                VIDEO_TITLE_STYLE_TWENTY_NINE, VIDEO_TITLE_STYLE_THIRTY, VIDEO_TITLE_STYLE_THIRTY_TWO,
                VIDEO_TITLE_STYLE_THIRTY_FOUR, VIDEO_TITLE_STYLE_THIRTY_SEVEN, VIDEO_TITLE_STYLE_FIFTY_TWO,
                VIDEO_TITLE_STYLE_FIFTY_THREE, VIDEO_TITLE_STYLE_FIFTY_FOUR, VIDEO_TITLE_STYLE_FIFTY_FIVE -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_base_double_shadow)
                }
                VIDEO_TITLE_STYLE_THIRTY_FIVE -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_thirty_five)
                }
                VIDEO_TITLE_STYLE_THIRTY_SIX -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_thirty_six)
                }
                VIDEO_TITLE_STYLE_THIRTY_EIGHT -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_thirty_eight)
                }
                // Ids 39, 40, 45 and 48 share the text background layout.
                VIDEO_TITLE_STYLE_THIRTY_NINE, VIDEO_TITLE_STYLE_FOURTY, VIDEO_TITLE_STYLE_FOURTY_FIVE, VIDEO_TITLE_STYLE_FOURTY_EIGHT -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_text_bg)
                }
                VIDEO_TITLE_STYLE_FOURTY_SEVEN -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_fourty_seven)
                }
                VIDEO_TITLE_STYLE_FIFTY_EIGHT -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_fifty_eight)
                }
                VIDEO_TITLE_STYLE_FIFTY_NINE -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_fifty_nine)
                }
                VIDEO_TITLE_STYLE_SIXTY -> {
                    CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_sixty)
                }
                else -> {
                    // Reached for 62, zero, negatives and anything above 70; for example, style 71
                    // with the flag true builds a CaptionTextBuilder from context alone, with no
                    // layout id passed.
                    CaptionTextBuilder(context)
                }
            }
        }
        // Outside the video-title path only this one id is recognised. For example, style 41 with
        // the flag false still gets capa_layout_style_base_style, but style 27 with the flag false
        // gets the default builder, even though 27 shares that layout when the flag is true.
        if (style == VIDEO_TITLE_STYLE_FOURTY_ONE) {
            return CaptionTextBuilder(context, null, 0, R.layout.capa_layout_style_base_style)
        }
        // Every other style, known or not, gets the same one-argument builder when
        // isVideoTitleType is false, so a caller cannot tell these ids apart from the result.
        return CaptionTextBuilder(context)
    }
}
