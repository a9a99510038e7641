/*
 * Binds a report field that holds up to three image URLs in fixed slots, plus an add button. Each
 * bind first hides all three slots. It then walks data.content and reveals one slot per URL, with
 * a rounded-corner image and a click handler. A URL at index 3 or later matches no branch of the
 * when and is not shown. The add button stays visible only while there are fewer than three URLs.
 * Every click reaches the listener as an image index (-1 for add), together with itemPosition and
 * data.
 */
package report.item.binding

import android.widget.ImageView
import android.widget.TextView
import com.lorvodex.top.entities.ReportContent
import app.util3.ImageInfo
import app.util3.ImageShape
import com.telnono.notedetail.R
import com.lorvodex.widgets.XYImageView
import app.recyclerview.inject.AccountStatusHolder
import com.lorvodex.top.report.adapter.ReportItemListener
import xy.utils.device.DisplayUtils
import xy.utils.ext.hide
import xy.utils.ext.show
import xy.utils.ext.showIf

fun AccountStatusHolder.bindImages(
    data: ReportContent,
    itemPosition: Int,
    listener: ReportItemListener?
) {
    //是否必要项
    if (data.isRequired) {
        containerView.findViewById<TextView>(R.id.reportItemName).text = containerView.context.resources.getString(
            R.string.report_title_required,
            data.title
        )
        //右侧必填图标
        val drawable = containerView.context.resources.getDrawable(R.drawable.report_required_ic)
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        containerView.findViewById<TextView>(R.id.reportItemName).setCompoundDrawables(null, null, drawable, null)
    } else {
        containerView.findViewById<TextView>(R.id.reportItemName).text = containerView.context.resources.getString(
            R.string.report_title_not_required,
            data.title
        )
        containerView.findViewById<TextView>(R.id.reportItemName).setCompoundDrawables(null, null, null, null)
    }
    // Example: two URLs give size 2 < 3, so the add button shows, and with three it hides; the
    // isEmpty check adds no case beyond size < 3.
    containerView.findViewById<ImageView>(R.id.reportImageAdd).showIf(data.content.isEmpty() || data.content.size < 3)
    // Hiding every slot first stops a recycled row from keeping images of the item it showed
    // before.
    containerView.findViewById<XYImageView>(R.id.reportImage1).hide()
    containerView.findViewById<XYImageView>(R.id.reportImage2).hide()
    containerView.findViewById<XYImageView>(R.id.reportImage3).hide()
    //添加图片点击，位置传 -1
    containerView.findViewById<ImageView>(R.id.reportImageAdd).setOnClickListener {
        listener?.onImageClicked(-1, itemPosition, data)
    }
    // Only indices 0 to 2 match a branch, so a fourth or later URL is skipped.
    data.content.forEachIndexed { index, s ->
        when (index) {
            0 -> {
                containerView.findViewById<XYImageView>(R.id.reportImage1).show()
                // The corner radius is 8dp, converted to pixels for the current display.
                containerView.findViewById<XYImageView>(R.id.reportImage1).setImageInfo(
                    ImageInfo(
                        url = s,
                        shapeType = ImageShape.ROUNDED_RECT,
                        roundedWidth = DisplayUtils.dpToPx(8F)
                    )
                )
                // Later iterations undo these hides when more URLs follow, so n URLs end with the
                // first n slots shown.
                containerView.findViewById<XYImageView>(R.id.reportImage2).hide()
                containerView.findViewById<XYImageView>(R.id.reportImage3).hide()
                containerView.findViewById<XYImageView>(R.id.reportImage1).setOnClickListener {
                    // Each slot reports its own fixed index, and the lambda captures this bind's
                    // data object.
                    listener?.onImageClicked(0, itemPosition, data)
                }
            }
            1 -> {
                containerView.findViewById<XYImageView>(R.id.reportImage2).show()
                containerView.findViewById<XYImageView>(R.id.reportImage2).setImageInfo(
                    ImageInfo(
                        url = s,
                        shapeType = ImageShape.ROUNDED_RECT,
                        roundedWidth = DisplayUtils.dpToPx(8F)
                    )
                )
                containerView.findViewById<XYImageView>(R.id.reportImage3).hide()
                containerView.findViewById<XYImageView>(R.id.reportImage2).setOnClickListener {
                    listener?.onImageClicked(1, itemPosition, data)
                }
            }
            2 -> {
                containerView.findViewById<XYImageView>(R.id.reportImage3).show()
                containerView.findViewById<XYImageView>(R.id.reportImage3).setImageInfo(
                    ImageInfo(
                        url = s,
                        shapeType = ImageShape.ROUNDED_RECT,
                        roundedWidth = DisplayUtils.dpToPx(8F)
                    )
                )
                containerView.findViewById<XYImageView>(R.id.reportImage3).setOnClickListener {
                    listener?.onImageClicked(2, itemPosition, data)
                }
            }
        }

    }
}
