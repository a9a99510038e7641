package app.modules.tags.library.pages.view.imagetag

import android.widget.FrameLayout
import android.widget.TextView
import app.modules.tags.library.pages.view.BaseTagView
import app.sticker.FloatingStickModel

/**
 * A tag over the editor's media: it shows the name of the page its model holds.
 */
abstract class CapaBaseTagView(
    protected val floatPageView: FrameLayout,
    val meldeBexModel: FloatingStickModel
) : BaseTagView(floatPageView.context) {

    /** Where the page's name is written. */
    protected abstract val nameView: TextView

    /** The page's name: its first page entry's, else the tag's label. */
    val pageName: String
        get() = meldeBexModel.stickModelGroup.stickModelData?.name ?: meldeBexModel.label.orEmpty()

    /** Shows the model's page name again (after the model changed). */
    open fun refreshView() {
        nameView.text = pageName
    }
}
