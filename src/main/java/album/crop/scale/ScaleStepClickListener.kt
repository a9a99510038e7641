/*
 * Applies a fixed crop ratio when a ratio option is clicked. The handler first marks the clicked
 * view as selected. It then resets the crop only if the rotation angle truncates to 0. Next it
 * sets the canvas ratio from the entry's value, which must be a Number. Finally it passes the
 * scale view's resulting ratio to the crop view.
 */
package album.crop.scale

import android.view.View
import com.lorvodex.redalbum.R
import com.lorvodex.redalbum.crop.ucrop.widegt.UCropView

/**
 * 比例的点击事件
 */
class ScaleStepClickListener(
    private val entry: Map.Entry<*, *>,
    private val scaleView: ImageScaleView
) : View.OnClickListener {

    override fun onClick(view: View) {
        scaleView.selectRatioViewStatic(view)
        // toInt truncates, so an angle of 0.4 still counts as 0 and resets the crop, while 90
        // keeps it.
        if ((scaleView.findCachedViewById(R.id.imageScaleView) as UCropView).rotateAngle.toInt() == 0) {
            (scaleView.findCachedViewById(R.id.imageScaleView) as UCropView).resetCrop()
        }

        // 获取比例值，更改比例
        scaleView.setCanvasRatio((entry.value as Number).toFloat())

        // 设置初始化比例
        (scaleView.findCachedViewById(R.id.imageScaleView) as UCropView).setCropRatio(scaleView.getCanvasRatioValue())
    }
}
