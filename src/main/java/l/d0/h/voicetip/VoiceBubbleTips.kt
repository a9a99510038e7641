/*
 * Shows a one-time voice bubble tip anchored to a target view. showTip first resolves an activity
 * from the context. It then uses an ImageSaver ViewModel scoped to that FragmentActivity as a
 * first-time flag, so only the first call per activity goes further. That call inflates the bubble
 * layout with skin-dependent colors and builds a TipFloatLayer tagged "native_voice". The layer
 * appears below the target, pulled up by an offset in dp, and shown through show(3).
 */
package l.d0.h.voicetip

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.lorvodex.capa.core.R
import skin.utils.SkinResourceUtils
import xy.utils.device.DimensionUtils
import app.tip.TipFloatLayer

object VoiceBubbleTips {

    private const val nativeVoiceTag = "native_voice"

    private fun createTipView(context: Context, contentStr: String, textColor: Int): View {
        // Passing a null parent means the root view's layout params from XML are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.capa_core_sound_bubble_tip_layout, null, false)
        val tipView = view.findViewById<TextView>(R.id.tv_tipView)
        // The safe call leaves the view without text or color if the layout has no tv_tipView.
        tipView?.apply {
            text = contentStr
            setTextColor(textColor)
        }
        return view
    }

    fun showTip(context: Context, target: View) {
        // A ContextThemeWrapper gives up its base context. Any other non-Activity context makes
        // the method return without showing anything.
        val activity = when (context) {
            is Activity -> context
            is ContextThemeWrapper -> context.baseContext
            else -> return
        }
        // The tip is only shown once per activity
        if(ViewModelProviders.of(activity as FragmentActivity).get(ImageSaver::class.java).isFirst()) {
            // The flag is cleared before the tip is built, so later calls for the same activity
            // return early even if this one fails further down.
            ViewModelProviders.of(activity).get(ImageSaver::class.java).setFirst(false)
        }else return
        val str = DimensionUtils.getString(activity, R.string.capa_core_native_voive_pop)
        val strColor = SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite)
        val background = DimensionUtils.getColor(activity, R.color.xhsTheme_colorGrayLevel1)
        val contentView = createTipView(activity, str, strColor)

        TipFloatLayer.Builder(target, nativeVoiceTag)
            .setAnchor(8)
            .setCustomView(contentView)
            .setDefaultAnimation()
            .setAnimateDismiss()
            .setMaxShowTimes(1)
            .setForever()
            .setOutsideTouchable(true)
            .setBackgroundColor(background)
            .setUseOutline(false)
            .setCornerRadius(90f)
            .setOffsetY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -20f, Resources.getSystem().displayMetrics).toInt())
            .build()
            .show(3)
    }
}
