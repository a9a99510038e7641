/*
 * Wraps the crop screen's LinearLayout. At construction it sets up the horizontal thumbnail list
 * with the supplied adapter and a spacing decoration. It then exposes child views and throttled
 * click streams for cancel, info and save, plus a guide tip that shows once. Each accessor calls
 * findViewById on every use, so no view reference is held.
 */
package app.crop.di

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capa.commons.CapaPreferenceUtils
import app.capa.text.input.CapaGuideTips
import app.core.controller.ViewWrapper
import xy.utils.ext.throttleClicks
import app.widgets.recycler.decoration.SpacingItemDecoration
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.ScriptCropVideoLayout
import me.drakeet.multitype.MultiTypeAdapter

class ScriptCropView(view: LinearLayout,adapter:MultiTypeAdapter) : ViewWrapper<LinearLayout>(view) {
    /**
     * Being getters, these run findViewById on each read rather than caching the view.
     */
    val thumbList get() = view.findViewById<RecyclerView>(R.id.thumbList)
    val infoText get() = view.findViewById<TextView>(R.id.tvInfo)

    /**
     * Runs once per wrapper; a second wrapper over the same layout would add another spacing
     * decoration to the same list.
     */
    init {
        view.findViewById<RecyclerView>(R.id.thumbList).layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.thumbList).adapter = adapter
        // Both spacings are dp values converted to pixels: at density 2.0, 16 dp is 32 px and 6 dp
        // is 12 px. How each is applied is up to SpacingItemDecoration.
        view.findViewById<RecyclerView>(R.id.thumbList).addItemDecoration(
            SpacingItemDecoration(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt()
            )
        )
    }

    fun getCancelClicks() = view.findViewById<TextView>(R.id.cancelTv).throttleClicks()

    fun getInfoClicks() = view.findViewById<Button>(R.id.btnInfo).throttleClicks()

    fun getCropVideoLayout() = view.findViewById<ScriptCropVideoLayout>(R.id.cropVideoLayout)

    fun getSaveClicks() = view.findViewById<TextView>(R.id.saveTv).throttleClicks()


    /**
     * The first call stores true under show_script_crop_tip, so later calls return early. With
     * forceShow set, the tip is shown again and the same flag is written again.
     */
    fun showScriptCropTip(targetView: View, forceShow: Boolean = false) {
        if (CapaPreferenceUtils.getBoolean("show_script_crop_tip", false) && !forceShow) {
            return
        }
        CapaPreferenceUtils.putBoolean("show_script_crop_tip", true)
        CapaGuideTips.showScriptCropTip(targetView)
    }
}
