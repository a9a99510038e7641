/*
 * Runs the location screen. It reads the row's EditCommonInfo from the intent, shows the stored
 * location, the tips and the visibility switch, and saves through ProfileUpdater. The location
 * field holds the last saved value and is handed to the place list when that list opens. The place
 * list's result, or a flip of the switch, calls save, which sends the value with the switch state
 * as visibility. A successful save updates the field and the label and sets RESULT_OK with
 * update_is_success_key true, so the edit list reloads after this screen finishes.
 */
package app.profile.editlocation.di

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.profile.edit.model.EditCommonInfo
import app.profile.edit.repo.ProfileUpdater
import app.profile.editlocation.locationrepo.LocationRepository
import com.lorvodex.top.profile.edit.editlocation.locationdetail.EditLocationDetailActivity
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The location screen: shows the saved location and whether it is shown on the profile; the
 * location row opens the place list, and a place chosen there, or a flip of the switch, is saved.
 */
class EditLocationController : Controller<EditLocationViewHolder, EditLocationController, EditLocationRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var editUpdateInfoRepository: ProfileUpdater

    /**
     * Starts empty and keeps the last value shown or saved; a switch flip re-saves this value.
     */
    private var location = ""

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val info = activity.intent.getParcelableExtra<EditCommonInfo>(KEY_INFO)
        location = info?.editInfo?.value ?: ""
        presenter.setLocationName(location)
        presenter.setTipsVisible(!info?.editInfo?.tips?.notice.isNullOrEmpty())
        // Only an explicit 0 means hidden; null or any other value checks the switch.
        presenter.getShowLocationSwitch().isChecked = info?.editInfo?.visible != 0
        // skip(1) drops the stream's first emission, so only later switch changes trigger a save.
        presenter.getShowLocationSwitchChanged().skip(1)
            .subscribeObservableWithCrashAndProvider(this) { save(location) }
        presenter.getEditLocationLeftIconClicks().subscribeObservableWithCrashAndProvider(this) { activity.finish() }
        presenter.getSelectLocationClicks().subscribeObservableWithCrashAndProvider(this) {
            val intent = Intent(activity, EditLocationDetailActivity::class.java)
                .putExtra(LocationRepository.KEY_LOCATION, location)
            activity.startActivityForResult(intent, REQUEST_LOCATION)
        }
        activity.observeActivityResult()
            .filter { it.requestCode == REQUEST_LOCATION && it.resultCode == Activity.RESULT_OK }
            .subscribeObservableWithCrashAndProvider(this) {
                // A result without the extra saves the current location again.
                save(it.data?.getStringExtra(LocationRepository.KEY_LOCATION) ?: location)
            }
    }

    private fun save(value: String) {
        // The switch is read when saving, so a newly picked place is saved with the visibility
        // currently shown.
        val visible = if (presenter.getShowLocationSwitch().isChecked) 1 else 0
        editUpdateInfoRepository.updateProfileField("location", value, visible)
            .subscribeObservableWithCrashAndProvider(this) {
                location = value
                presenter.setLocationName(value)
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("update_is_success_key", true))
            }
    }

    companion object {
        const val KEY_INFO = "edit_common_info_location_key"
        const val REQUEST_LOCATION = 1003
    }
}
