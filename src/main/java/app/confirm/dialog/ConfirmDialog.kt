package app.confirm.dialog

import android.content.Context
import android.view.ViewGroup
import app.foundation.Dialog2

/**
 * A confirm dialog: the confirm unit built from [parent], whose confirmClicks gets [confirmData]
 * back when the user confirms. Cancel and confirm both close it.
 */
class ConfirmDialog(
    context: Context,
    private val confirmData: ConfirmDialogData,
    private val parent: ConfirmBuilder.ParentComponent
) : Dialog2(context) {

    override fun createComponentView(parentViewGroup: ViewGroup): ConfirmRouter =
        ConfirmBuilder(parent).build(parentViewGroup, this, confirmData)
}
