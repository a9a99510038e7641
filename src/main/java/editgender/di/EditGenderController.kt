/*
 * Lets the user pick one of two gender options plus a visibility flag, saves both through
 * ProfileUpdater, and closes the host activity with a result. onAttach reads the EditCommonInfo
 * parcel from the launching intent, uses it to set the starting selection and switch, and then
 * subscribes to clicks. The click and switch handlers keep mGenderValue and mVisible in step and
 * re-render the view. Both a successful and a failed save set RESULT_OK, and only a boolean extra
 * tells them apart.
 */
package editgender.di

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.log2.AppLog
import app.profile.edit.repo.ProfileUpdater
import com.uber.autodispose.autoDisposable
import com.lorvodex.top.profile.R
import javax.inject.Inject
import app.profile.edit.model.EditCommonInfo
import ui.toast.ToastUtils
import xy.utils.ext.gone
import xy.utils.ext.subscribeWithCrash
import xy.utils.ext.subscribeWithProvider
import xy.utils.ext.throttleClicks
import xy.utils.ext.visible

class EditGenderController :
    Controller<EditGenderInteractor, EditGenderController, EditGenderRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var editUpdateInfoRepository: ProfileUpdater

    private lateinit var editCommonInfo: EditCommonInfo

    /**
     * Visibility flag sent on save: 1 when the switch is on, 0 otherwise.
     */
    private var mVisible = 0
    // gender code sent on save: 0 or 1 once chosen, 2 until then
    private var mGenderValue = 2

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // This order is required: readIntentExtras sets the lateinit editCommonInfo, which
        // loadEditInfo and renderState then read.
        readIntentExtras()
        loadEditInfo()
        bindEvents()
    }

    private fun loadEditInfo() {
        // Only codes 0 and 1 reveal a view. Any other code, such as 3, leaves both views hidden
        // but is still stored in mGenderValue and sent on save.
        editCommonInfo.editInfo?.value?.let {
            when (it.toInt()) {
                0 -> presenter.firstGenderView().visible()
                1 -> presenter.secondGenderView().visible()
            }
            mGenderValue = it.toInt()
        }

        presenter.backButton().throttleClicks().autoDisposable(this)
            .subscribeWithCrash {
                activity.finish()
            }

        // The switch starts checked only when the stored visibility is exactly 1. Any other value
        // leaves it unchecked but is kept as mVisible.
        editCommonInfo.editInfo?.visible?.let {
            presenter.visibilitySwitch().isChecked = it == 1
            mVisible = it
        }

    }

    private fun bindEvents() {
        presenter.firstGenderButton()
            .throttleClicks().autoDisposable(this).subscribeWithCrash {
                presenter.firstGenderView().visible()
                presenter.secondGenderView().gone()
                mGenderValue = 0
                presenter.renderState(editCommonInfo, mGenderValue , mVisible)
            }

        presenter.secondGenderButton()
            .throttleClicks().autoDisposable(this).subscribeWithCrash {
                presenter.firstGenderView().gone()
                presenter.secondGenderView().visible()
                mGenderValue = 1
                presenter.renderState(editCommonInfo, mGenderValue , mVisible)
            }

        // Each toggle maps true to 1 and false to 0, then re-renders with the current gender
        // choice.
        presenter.visibilityChanges().autoDisposable(this).subscribeWithCrash {
            AppLog.debugApp("EditGenderController ", it.toString())
            mVisible = if (it) 1 else 0
            presenter.renderState(editCommonInfo, mGenderValue ,mVisible )
        }

        presenter.saveButton().throttleClicks().autoDisposable(this)
            .subscribeWithCrash {
                // Saves the field "gender" with mGenderValue as text, for example "1", together
                // with mVisible. The controller is passed as the subscription scope.
                subscribeWithProvider(
                    editUpdateInfoRepository.updateProfileField(
                        "gender",
                        mGenderValue.toString(),
                        mVisible
                    ), this, {
                        val intent = Intent()
                        intent.putExtra("update_is_success_key", true)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    },

                    {
                        AppLog.errorAppThrowable("getSaveView", it)
                        // A failure also reports RESULT_OK, so callers must read the boolean
                        // "update_is_success_key" extra to learn the outcome.
                        val intent = Intent()
                        intent.putExtra("update_is_success_key", false)
                        activity.setResult(Activity.RESULT_OK, intent)
                        // Shows the error's own message when it is non-empty; otherwise shows the
                        // local save-error string.
                        if (it.message?.isNotEmpty() == true) {
                            ToastUtils.showNormalCenter(it.message)
                        } else {
                            ToastUtils.showNormalCenter(
                                activity.getString(R.string.matrix_new_edit_gender_save_error)
                            )
                        }
                        activity.finish()
                    }
                )
            }
    }

    private fun readIntentExtras() {
        val bundle = activity.intent?.extras
        // If the extra is absent or not parcelable as EditCommonInfo, editCommonInfo stays unset.
        bundle?.getParcelable<EditCommonInfo>("edit_common_info_gender_key")?.let {
            editCommonInfo = it
        }
    }

}
