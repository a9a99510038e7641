/*
 * Wraps the sign-off confirmation view and wires up a horizontal image list, three mutually
 * exclusive reason choices with a free-text detail field, and a confirm button. onLoad sets up the
 * list's layout manager and spacing decoration and starts the confirm button disabled. A caller
 * then plugs in the image adapter, subscribes to reasonClicks and confirmClicks, and calls
 * enableConfirm to turn the button on. The selected reason is stored only in the icons' selected
 * flags and the detail field's visibility, and these are updated each time a reason click is
 * emitted.
 */
package app.signoff.confirm

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import app.ui.music.DebugInfo
import com.lorvodex.top.R
import com.lorvodex.top.signoff.confirm.SignoffConfirmView
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.Observable
import skin.utils.SkinResourceUtils
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks

class SignoffConfirmController(view: SignoffConfirmView) : ViewWrapper<SignoffConfirmView>(view) {

    /**
     * Only assigns the adapter. The layout manager is set in onLoad, so the list has no layout
     * until onLoad has run.
     */
    fun setImageAdapter(adapter: MultiTypeAdapter) {
        val rc = view.findViewById<RecyclerView>(R.id.imageList)
        rc.adapter = adapter
    }

    // Emits the index of the chosen reason: 0 new account, 1 not used, 2 other.
    fun reasonClicks(): Observable<Int> {
        // The selection update runs inside map, so it happens only while something is subscribed.
        // A repeated click on the chosen row emits its index again unless the throttle drops it.
        return Observable.merge(
            view.findViewById<LinearLayout>(R.id.newAccountReasonLayout)
                .throttleClicks()
                .map {
                    updateReasonSelection(view.findViewById<ImageView>(R.id.newAccountReason))
                    0
                },
            view.findViewById<LinearLayout>(R.id.notUseReasonLayout)
                .throttleClicks()
                .map {
                    updateReasonSelection(view.findViewById<ImageView>(R.id.notUseReason))
                    1
                },
            view.findViewById<LinearLayout>(R.id.otherReasonLayout)
                .throttleClicks()
                .map {
                    updateReasonSelection(view.findViewById<ImageView>(R.id.otherReason))
                    2
                }
        )
    }

    /**
     * Selects exactly the icon equal to clickedView and clears the other two. For example, a click
     * on the not-used row leaves only notUseReason selected. showIf receives whether the other
     * reason was the one clicked.
     */
    private fun updateReasonSelection(clickedView: View) {
        view.findViewById<ImageView>(R.id.newAccountReason).isSelected =
            clickedView == view.findViewById<ImageView>(R.id.newAccountReason)
        view.findViewById<ImageView>(R.id.notUseReason).isSelected =
            clickedView == view.findViewById<ImageView>(R.id.notUseReason)
        view.findViewById<ImageView>(R.id.otherReason).isSelected =
            clickedView == view.findViewById<ImageView>(R.id.otherReason)
        view.findViewById<EditText>(R.id.singoffConfirmOtherReasonDetail)
            .showIf(clickedView == view.findViewById<ImageView>(R.id.otherReason))
    }

    fun confirmClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.singoffConfirm)
            .throttleClicks()
    }

    /**
     * Reads the field whatever reason is selected, so it may still hold text typed before another
     * reason was chosen.
     */
    fun otherReasonText(): String {
        return view.findViewById<EditText>(R.id.singoffConfirmOtherReasonDetail).text.toString()
    }

    /**
     * Reverses the disabled state set in onLoad by swapping both the enabled flag and the
     * background. Nothing in this class disables it again.
     */
    fun enableConfirm() {
        view.findViewById<TextView>(R.id.singoffConfirm).apply {
            isEnabled = true
            setBackgroundResource(R.drawable.login_button_enable_bg)
        }
    }

    override fun onLoad() {
        super.onLoad()
        val rc = view.findViewById<RecyclerView>(R.id.imageList)
        // Horizontal, non-reversed layout for the image strip.
        rc.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // Adds spacing between items but not before the first or after the last. The 12dp value is
        // converted to pixels using the system display metrics rather than the view's own.
        rc.addItemDecoration(
            DebugInfo.Builder()
                .orientation(RecyclerView.HORIZONTAL)
                .drawFirst(false)
                .drawLast(false)
                .spacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
                .color(SkinResourceUtils.getSkinColor(com.telnono.index.R.color.xhsTheme_colorTransparent))
                .build()
        )

        // The button starts disabled each time onLoad runs, and only enableConfirm turns it back
        // on.
        view.findViewById<TextView>(R.id.singoffConfirm).apply {
            isEnabled = false
            setBackgroundResource(R.drawable.login_button_disable_bg)
        }
    }
}
