/*
 * Drives the birthday sheet: it preloads the stored date, tracks the date the wheels are turned
 * to, and saves it through ProfileUpdater. Dates are formatted with a fixed yyyy-MM-dd pattern in
 * Locale.US. The save button is enabled only while the chosen text differs from the stored one. On
 * success and on failure alike the activity finishes with RESULT_OK, with update_is_success_key
 * set to true or false; ProfileEditController reads that flag to decide on a reload.
 */
package app.profile.editdescription.callback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.log2.AppLog
import app.profile.edit.model.EditCommonInfo
import app.profile.edit.repo.ProfileUpdater
import com.lorvodex.top.profile.R
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import xy.utils.ext.throttleClicks
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The birthday sheet: shows the profile's birthday on the wheels, and saves the date they are
 * turned to ("yyyy-MM-dd"); the caller learns the outcome from update_is_success_key.
 */
class EditBirthdayController : Controller<EditBirthdayPresenter, EditBirthdayController, EditBirthdayRouter>() {

    @Inject
    lateinit var activity: HostActivity

    /**
     * The row handed in by the list; its editInfo value is the stored birthday text.
     */
    @Inject
    lateinit var editCommonInfo: EditCommonInfo

    @Inject
    lateinit var editUpdateInfoRepository: ProfileUpdater

    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Null until the wheels report a date, so a save click before any change does nothing.
     */
    private var chosen: String? = null

    fun getProfileUpdater(): ProfileUpdater = editUpdateInfoRepository

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val current = editCommonInfo.editInfo?.value.orEmpty()
        // A value that does not parse, including an empty one, leaves the wheels at their default,
        // while the text view still shows the raw value.
        runCatching { format.parse(current) }.getOrNull()?.let { presenter.showDate(it) }
        presenter.setDateText(current)
        presenter.setSaveEnabled(false)
        presenter.dateChanges().subscribeObservableWithCrashAndProvider(this) { date: Date ->
            val text = format.format(date)
            chosen = text
            presenter.setDateText(text)
            // Example: with 1990-05-01 stored, turning to 1990-05-02 enables save, and turning
            // back to 1990-05-01 disables it again.
            presenter.setSaveEnabled(text != current)
        }
        presenter.cancelButton().throttleClicks().subscribeObservableWithCrashAndProvider(this) {
            activity.finish()
        }
        presenter.saveButton().throttleClicks().subscribeObservableWithCrashAndProvider(this) {
            chosen?.let { save(it) }
        }
    }

    private fun save(birthday: String) {
        // The stored visibility flag is passed on unchanged.
        editUpdateInfoRepository.updateProfileField("birthday", birthday, editCommonInfo.editInfo?.visible)
            .subscribeObservableWithProvider(this, {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("update_is_success_key", true))
                activity.finish()
            }, {
                AppLog.errorAppThrowable("getSaveView", it)
                // The result code is still RESULT_OK, so only the false flag tells the caller that
                // nothing was saved.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("update_is_success_key", false))
                ToastUtils.showNormalCenter(it.message ?: activity.getString(R.string.matrix_new_edit_birthday_save_error))
                activity.finish()
            })
    }
}
