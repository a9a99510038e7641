/*
 * Shows a one-button dialog about the draft. Tapping the acknowledge button saves the session's
 * post model through DraftHelper, then reports the update to CapaNavigator for the stored target.
 */
package app.capa.launcher

import android.content.Context
import app.ui.alert.arc.CapaDialog
import app.ui.alert.arc.DialogButton
import app.ui.alert.arc.DialogConfig
import app.capa.draft.DraftHelper
import capa.session.CapaSession
import com.lorvodex.capa.lib.R

/** 草稿状态弹窗动作。 */
class DraftUpdateDialogLauncher(
    private val draft: CapaSession,
    private val target: Any?
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        CapaDialog(context, DialogConfig(
            message = context.getString(R.string.capa_video_edit_draft_update_dialog_msg),
            buttons = listOf(DialogButton(R.string.capa_common_i_know, {
                // The save comes first, so the navigator is told only after the post model is
                // written.
                DraftHelper.update(draft.postModel)
                CapaNavigator.onDraftUpdate(target, draft)
            })))).show()
    }
}
