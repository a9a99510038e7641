/*
 * Routes clicks on the text rows of the edit-profile list to the matching field screen, and turns
 * a reported save into a list reload. Clicks arrive from the presenter's itemClicks stream.
 * openEditPage maps the row's title resource to a screen class and the extra key that screen
 * reads, then starts the screen with REQUEST_EDIT_FIELD. The host activity's result stream is
 * filtered to that request code, RESULT_OK and a true update_is_success_key extra. Each match
 * pushes true into the shared refreshObserver subject, which makes the list load again.
 */
package app.profile.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.profile.edit.model.EditCommonInfo
import app.profile.editlocation.di.EditLocationController
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.editbirthday.EditNewBirthDayActivity
import com.lorvodex.top.profile.edit.editdescription.EditDescriptionActivity
import com.lorvodex.top.profile.edit.editgender.EditGenderActivity
import com.lorvodex.top.profile.edit.editlocation.EditLocationActivity
import com.lorvodex.top.profile.edit.editnickname.EditNewNameActivity
import com.lorvodex.top.profile.edit.editredid.EditNewRedIdActivity
import io.reactivex.subjects.BehaviorSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The text rows of the edit-profile list: a click opens the row's field screen with the row's
 * info; a screen that reports a saved change makes the list load again.
 */
class ProfileEditController : Controller<ProfileEditPresenter, ProfileEditController, ProfileEditBuilder>() {

    @Inject
    lateinit var activity: HostActivity

    /**
     * Injected subject shared with the list loading; emitting true asks for a reload.
     */
    @Inject
    lateinit var refreshObserver: BehaviorSubject<Boolean>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.itemClicks().subscribeObservableWithCrashAndProvider(this) { openEditPage(it) }
        activity.observeActivityResult()
            .filter {
                // All three checks must pass. A field screen that finishes with RESULT_OK but with
                // update_is_success_key false, as the birthday sheet does on failure, causes no
                // reload. A result without data gives null, which is not true, so it is ignored
                // too.
                it.requestCode == REQUEST_EDIT_FIELD && it.resultCode == Activity.RESULT_OK &&
                    it.data?.getBooleanExtra(KEY_UPDATE_SUCCESS, false) == true
            }
            .subscribeObservableWithCrashAndProvider(this) { refreshObserver.onNext(true) }
    }

    private fun openEditPage(info: EditCommonInfo) {
        val (page, key) = when (info.title) {
            // Plain and brand variants of a title open the same screen; for example, both nickname
            // titles open EditNewNameActivity with edit_common_info_name_key.
            R.string.matrix_ed_nickname, R.string.matrix_ed_brand_nickname ->
                EditNewNameActivity::class.java to "edit_common_info_name_key"
            R.string.matrix_profile_red_id_title, R.string.matrix_profile_red_id_code ->
                EditNewRedIdActivity::class.java to "edit_common_info_red_id_key"
            R.string.matrix_ed_xingbie -> EditGenderActivity::class.java to "edit_common_info_gender_key"
            R.string.matrix_profile_ed_birthday -> EditNewBirthDayActivity::class.java to "edit_common_info_birthday_key"
            // The location screen reads its info under EditLocationController.KEY_INFO, so the key
            // is taken from that constant.
            R.string.matrix_profile_chose_address -> EditLocationActivity::class.java to EditLocationController.KEY_INFO
            R.string.matrix_ed_sign, R.string.matrix_ed_brand_sign ->
                EditDescriptionActivity::class.java to "edit_common_info_desc_key"
            else -> return
        }
        // The whole row, including its editInfo, travels to the field screen as a Parcelable
        // extra.
        val intent = Intent(activity, page).putExtra(key, info)
        activity.startActivityForResult(intent, REQUEST_EDIT_FIELD)
    }

    companion object {
        const val REQUEST_EDIT_FIELD = 1001
        /**
         * The field screens write this same text as a literal into their results, so the two must
         * stay equal.
         */
        const val KEY_UPDATE_SUCCESS = "update_is_success_key"
    }
}
