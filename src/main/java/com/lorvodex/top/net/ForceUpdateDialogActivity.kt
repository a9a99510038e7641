/*
 * Shows a force-update notice as a dialog that cannot be dismissed. The dialog is built from the
 * ForceUpdateDialogBean in the "dialogBean" extra, and its button tries to open the bean's link.
 * onCreate reads the extra and calls showDialog, which builds the content through createDialogView
 * and sets the shared flag. onDestroy clears the flag, so while any instance is alive, a new
 * launch shows no dialog.
 */
package com.lorvodex.top.net

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lorvodex.top.R
import com.lorvodex.utils.core.XYUriUtils
import app.base.FontScaleActivity
import app.entities2.ForceUpdateDialogBean
import ui.toast.ToastUtils
import skin.utils.SkinResourceUtils

/**
 * 强制更新通知时，以Diolog方式显示，并去App Strore
 */
class ForceUpdateDialogActivity : FontScaleActivity() {

    companion object {
        /**
         * Process-wide flag, set when a dialog is shown and cleared when this activity is
         * destroyed.
         */
        private var isDialogShow = false
    }

    private fun createDialogView(dialogBean: ForceUpdateDialogBean): View {
        return LayoutInflater.from(this).inflate(R.layout.dialog_force_update, null, false).apply {
            val title : TextView = findViewById(R.id.title)
            title.text = dialogBean.title
            val desc : TextView = findViewById(R.id.desc)
            desc.text = dialogBean.desc
            val button : TextView = findViewById(R.id.btnUpdate)
            button.text = dialogBean.buttonDesc
            findViewById<TextView>(R.id.btnUpdate).setOnClickListener{
                // When openUri returns false the link could not be opened, so the user sees a
                // toast instead; the listener never dismisses the dialog, so it stays open either
                // way.
                if (!XYUriUtils.openUri(this@ForceUpdateDialogActivity, Uri.parse(dialogBean.link), true)) {
                    ToastUtils.showNormalCenter(getString(R.string.not_install_app_store))
                }
            }
        }
    }

    private fun showDialog(dialogBean: ForceUpdateDialogBean) {
        val dialog = AlertDialog.Builder(this).create()
        dialog.window?.setBackgroundDrawable(SkinResourceUtils.getSkinDrawable(R.drawable.notification_dialog_bg))
        dialog.setView(createDialogView(dialogBean))
        // Back presses and taps outside cannot close the dialog, and nothing in this file
        // dismisses it.
        dialog.setCancelable(false)
        dialog.show()
        isDialogShow = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing or holds a different Parcelable type, the result is null and the
        // activity shows nothing.
        val dialogBean = intent.getParcelableExtra<Parcelable>("dialogBean") as? ForceUpdateDialogBean
        if (dialogBean != null && !isDialogShow) {
            showDialog(dialogBean)
        }
    }

    override fun onDestroy() {
        isDialogShow = false
        super.onDestroy()
    }
}
