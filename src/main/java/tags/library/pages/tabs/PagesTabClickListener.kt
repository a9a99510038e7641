/*
 * Click listener that asks the hosting activity to select the stored page type when that activity
 * is a CapaPagesActivity. With any other activity, the click does nothing.
 */
package tags.library.pages.tabs

import android.view.View
import app.sticker.PageType
import com.lorvodex.tags.library.pages.activity.CapaPagesActivity
import androidx.fragment.app.FragmentActivity
import com.app.tags.library.pages.fragment.PagesDefaultFragmentTags

class PagesTabClickListener(
    private val activity: FragmentActivity,
    private val pageType: PageType,
    private val fragment: PagesDefaultFragmentTags
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (activity as? CapaPagesActivity)?.apply {
            this.selectPageType(pageType)
        }
    }
}
