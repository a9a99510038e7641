package app.capa.launcher

import android.content.Context
import app.capa.dialog.CapaDialog
import app.capa.dialog.ClickCallback
import app.capa.draft.DraftHelper
import capa.session.CapaSession
import com.lorvodex.capa.lib.R

/** 草稿状态弹窗动作。 */
class DraftUpdateDialogLauncher(
    private val draft: CapaSession,
    private val target: Any?
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        CapaDialog.Builder(context)
            .setMessage(context.getString(R.string.capa_video_edit_draft_update_dialog_msg))
            .setPositiveText(context.getString(R.string.capa_common_i_know))
            .setPositiveCallback(ClickCallback {
                // The draft is persisted first, and the target is notified only after that. Both
                // run only when the positive button is pressed.
                DraftHelper.update(draft.postModel)
                CapaNavigator.onDraftUpdate(target, draft)
            }).show()
    }
}
