/*
 * Builds the row view for one PageItem in the history pages list. It inflates the layout, shows
 * the item's title and picks a skinned icon from the page type. The factory is a single companion
 * call with no state, so callers need no instance.
 */
package app.tags.loadmore

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.sticker.PageItem
import com.lorvodex.tags.library.R
import skin.utils.SkinResourceUtils
import tags.page.icon.PageIconMapper
import xy.utils.ext.ViewUtils

class HistoryPageFactory : FloatingView {

    companion object {
         fun createView( context: Activity, value: PageItem): View {
            // Inflated with a null root, so the layout's root params are not applied until the
            // caller adds the view to a parent.
            val rightView = LayoutInflater.from(context).inflate(R.layout.tags_view_history_page_view, null)
            val rightText = rightView.findViewById<TextView>(R.id.rightText)
            rightText.text = value.title
            // custom pages and the create entry show no icon
            ViewUtils.setVisible(rightView.findViewById<ImageView>(R.id.lefIcon),
                "custom" != value.pageType && "create_page" != value.pageType)
            rightView.findViewById<ImageView>(R.id.lefIcon)
                .setImageDrawable(SkinResourceUtils.getSkinDrawable(PageIconMapper.getHistoryIcon(value.pageType)))
            return rightView
        }

    }
}
