/*
 * Builds one tile view for a page type, meant to be added to a row by the caller. It inflates the
 * seek-type item layout and sets its width to a quarter or a fifth of the screen width less 10dp,
 * chosen by fromType. It then loads the type's icon URL into a 50dp square and sets the type name
 * as the label. The returned view has no parent.
 */
package app.tags.loadmore

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.image.setImageUriString
import app.sticker.PageType
import com.lorvodex.tags.library.R
import com.lorvodex.widgets.XYImageView
import xy.utils.device.DisplayUtils

object SeekTypeViewFactory {

    fun createSeekTypeView(
        context: Activity,
        pagesSeekType: PageType,
        fromType: String?
    ): View {
        // The layout is inflated with a null root, so the XML root's layout params are dropped and
        // replaced by lp below.
        val view =
            LayoutInflater.from(context).inflate(R.layout.tags_seek_type_item_view, null)
        val lp =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // For example, a 1080px screen at 3x density has 10dp = 30px, which gives (1080-30)/4 =
        // 262px for value_from_text and (1080-30)/5 = 210px otherwise, with integer division
        // dropping the remainder.
        lp.width = if ("value_from_text" == fromType) {
            (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(10f)) / 4
        } else {
            (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(10f)) / 5
        }
        view.layoutParams = lp
        val seekTypeImage = view.findViewById<XYImageView>(R.id.seekTypeImage)
        // The decode size is 50dp converted with the system display metrics and is used for both
        // width and height.
        seekTypeImage.setImageUriString(
            pagesSeekType.icon.url,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics).toInt()
        )
        val seekTypeText = view.findViewById<TextView>(R.id.seekTypeText)
        seekTypeText.text = pagesSeekType.name
        return view
    }
}
