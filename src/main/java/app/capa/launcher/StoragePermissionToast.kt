/*
 * A stateless action that shows the external-storage permission toast each time it is invoked.
 */
package app.capa.launcher

import com.lorvodex.capa.lib.R
import ui.toast.ToastUtils

/** 存储权限提示。 */
object StoragePermissionToast : () -> Unit {
    override fun invoke() {
        ToastUtils.show(R.string.capa_external_storage_permission_toast)
    }
}
