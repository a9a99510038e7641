/*
 * Shows a small transparent popup above an anchor view to confirm a collect action, with text that
 * switches once showCount reaches 3. Tapping it opens the current user's profile on the collect
 * tab and closes it. Each show first closes any open instance, then posts a shared Runnable that
 * dismisses it after three seconds. Dismiss cancels that Runnable, so a stale timer cannot close a
 * later showing.
 */
package app.notedetail.engagebar

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import account.login.api.AccountManager
import com.telnono.notedetail.R
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.ProfilePage
import com.lorvodex.top.router.pages.toBundle

class CollectToastPopup(context: Context) : PopupWindow(context) {
    private val popupView by lazy {
        LayoutInflater.from(context).inflate(R.layout.notedetail_collected_tips_layout, null, false)
    }

    init {
        contentView = popupView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The fixed 44dp height is converted to pixels with the system density, for example 88 px
        // at density 2.
        height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, Resources.getSystem().displayMetrics).toInt()
        isFocusable=false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupView.setOnClickListener {
            val userId = AccountManager.getAccountInfo()?.userId ?: ""
            val page = ProfilePage(userId=userId, tab = "collect")
            Routers.build(page.url).with(page.toBundle()).open(context)
            dismiss()
        }
    }

    fun showCollectToast(anchorView: View, showCount: Int) {
        if(isShowing){
            dismiss()
        }
        popupView.findViewById<TextView>(R.id.collectedToast).setText(if (showCount >= 3) R.string.collect_success_toast else R.string.collect_success_guide_toast)
        val pos = IntArray(2)
        anchorView.getLocationInWindow(pos)
        // The position is measured from the window top, so y is the anchor's top minus 56dp; an
        // anchor at y 1000 with density 3 puts the popup at 832.
        showAtLocation(anchorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, pos[1] - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, Resources.getSystem().displayMetrics).toInt())
        contentView.postDelayed(dismissAction, 3000L)
    }

    override fun dismiss() {
        super.dismiss()
        contentView.removeCallbacks(dismissAction)
    }

    // One shared Runnable instance so removeCallbacks can cancel the posted auto-dismiss
    private val dismissAction = Runnable { dismiss() }
}
