/*
 * Shows a music sheet's header: cover image, title, description and a usage-count line. The layout
 * is inflated once in init, and each setData call refills the views from a MusicSheet. The icon is
 * requested at a fixed 160dp square, converted to pixels once.
 */
package com.lorvodex.capa.lib.music.sheet

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.capa.commons.ImageOptions
import app.image.loader.setImageUriString
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.entity.MusicSheet
import kotlinx.android.synthetic.main.capa_layout_sheet_detail_title.view.*
import java.util.Formatter

class SheetTitleView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.capa_layout_sheet_detail_title, this, true)
    }

    fun setData(sheet: MusicSheet) {
        sheetIcon.setImageUriString(sheet.image_url, SHEET_ICON_WIDTH, SHEET_ICON_HEIGHT, optionBuildAction = ImageOptions.defaultBuildAction())
        titleText.text = sheet.title
        subTitleText.text = sheet.desc
        // For example, 9999 stays "9999", while 12345 becomes 1.2345 and formats as "1.2 万".
        // Formatter() uses the default locale, so the decimal separator can differ.
        val useNum = when {
            sheet.count < 10000 -> sheet.count.toString()
            else -> {
                // 以万为单位，保留一位小数
                val countFloat = sheet.count / 10000.toFloat()
                Formatter().format("%.1f 万", countFloat).toString()
            }
        }
        // useNum is inserted into the format string held in resources.
        useNumText.text = String.format(context.resources.getString(R.string.capa_music_sheet_use_num), useNum)
    }

    companion object {
        /**
         * Converted with Resources.getSystem() metrics rather than this view's context, and
         * evaluated once when the companion loads.
         */
        @JvmStatic
        private val SHEET_ICON_WIDTH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160.toFloat(), Resources.getSystem().getDisplayMetrics()).toInt()
        @JvmStatic
        private val SHEET_ICON_HEIGHT = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160.toFloat(), Resources.getSystem().getDisplayMetrics()).toInt()
    }
}
