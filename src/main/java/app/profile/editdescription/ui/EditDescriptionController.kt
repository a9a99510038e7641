/*
 * Edits a profile description inside a host activity. onAttach must run loadEditInfo before
 * initViews and bindEvents, because both read editCommonInfo. initViews sets the title, length
 * limit, hint, visibility and colours from that object. bindEvents wires text changes and button
 * clicks to presenter state. Saving sends the trimmed text through ProfileUpdater as field "desc",
 * then finishes the activity with a boolean success extra.
 */
package app.profile.editdescription.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import app.base.HostActivity
import app.core.controller.Controller
import app.log2.AppLog
import app.profile.edit.model.EditCommonInfo
import app.profile.edit.repo.ProfileUpdater
import app.entities2.ActionResponse
import app.time.StatusBarUtils
import skin.utils.SkinResourceUtils
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithCrash
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import xy.utils.ext.throttleClicks
import com.uber.autodispose.autoDisposable
import javax.inject.Inject

class EditDescriptionController : Controller<EditDescriptionPresenter, EditDescriptionController, EditDescriptionRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var editUpdateInfoRepository: ProfileUpdater

    /**
     * Set only by loadEditInfo. If the intent lacks the parcelable extra, it stays unset and the
     * first read in initViews throws.
     */
    private lateinit var editCommonInfo: EditCommonInfo

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        loadEditInfo()
        initViews()
        bindEvents()
    }

    private fun loadEditInfo() {
        activity.intent?.extras?.getParcelable<EditCommonInfo>(
            "edit_common_info_desc_key"
        )?.let {
            editCommonInfo = it
        }
    }

    private fun initViews() {
        StatusBarUtils.applyStatusBarIcons(activity)
        StatusBarUtils.setTranslucentStatusBar(activity)
        if (editCommonInfo.isBrandAccount) {
            presenter.titleView().text = activity.getString(com.lorvodex.top.profile.R.string.matrix_edit_brand_description)
            // Brand accounts get a 20-character cap and others 100. Assigning a new array replaces
            // any filters the field already had.
            presenter.editText().filters = arrayOf(InputFilter.LengthFilter(20))
            presenter.editText().hint = activity.getString(com.lorvodex.top.profile.R.string.matrix_new_profile_hint_brand_info_desc)
        } else {
            presenter.titleView().text = activity.getString(com.lorvodex.top.profile.R.string.matrix_edit_description)
            presenter.editText().filters = arrayOf(InputFilter.LengthFilter(100))
            presenter.editText().hint = activity.getString(com.lorvodex.top.profile.R.string.matrix_new_profile_hint_info_desc)
        }

        // The notice is passed through even when editInfo or tips is null, so the presenter
        // receives null in that case.
        presenter.setNotice(editCommonInfo.editInfo?.tips?.notice)

        // When editInfo is null, none of these setters run, so visibility and save state keep the
        // presenter's defaults.
        editCommonInfo.editInfo?.let {
            val allowEdit = it.allowEdit
            presenter.setEditVisible(allowEdit)
            presenter.setReadOnlyVisible(allowEdit.not())
            presenter.setRemainCountVisible(allowEdit)
            presenter.setHintVisible(allowEdit)
            presenter.setSaveEnabled(allowEdit)
            if (allowEdit) {
                presenter.editText().setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1))
            } else {
                presenter.editText().setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3))
            }
        }
    }

    private fun bindEvents() {

        editCommonInfo.editInfo?.value?.let {
            presenter.editText().setText(it)
            presenter.editText().setSelection(it.length)
        }

        // This overrides the setSaveEnabled call in initViews, so saving stays off until the
        // text-change handler re-enables it.
        presenter.saveButton().isEnabled = false

        presenter.textChanges()
            .autoDisposable(this)
            .subscribeObservableWithCrash { textViewTextChangeEvent ->

                if (textViewTextChangeEvent.text.isEmpty()) {
                    presenter.setSaveEnabled(false)
                } else {
                    // The comparison treats a missing editInfo as editable: null != false is true,
                    // so save is enabled for non-empty text.
                    presenter.setSaveEnabled(editCommonInfo.editInfo?.allowEdit != false)
                    if (editCommonInfo.isBrandAccount) {
                        // The counter shows the current length followed by a resource suffix; for
                        // example, 12 typed characters give "12" plus that suffix.
                        presenter.remainCountView().text = StringBuilder(textViewTextChangeEvent.text.length.toString())
                            .append(activity.resources.getString(com.lorvodex.top.profile.R.string.matrix_new_edit_brand_desc_remain_text))
                    } else {
                        presenter.remainCountView().text = StringBuilder(textViewTextChangeEvent.text.length.toString())
                            .append(activity.resources.getString(com.lorvodex.top.profile.R.string.matrix_new_edit_desc_remain_text))
                    }
                }
                presenter.setRemainCountVisible(editCommonInfo.editInfo?.allowEdit != false)
                // Dirty only when the text is non-empty and differs from the original value.
                // Retyping the original "hi" clears the flag, and so does clearing the field.
                if (textViewTextChangeEvent.text.isNotEmpty() && textViewTextChangeEvent.text.toString() != editCommonInfo.editInfo?.value) {
                    presenter.setDirty(true)
                } else {
                    presenter.setDirty(false)
                }
                presenter.onTextChanged(presenter.editText().text)
            }

        // When the server marks the field as not editable, each throttled tap shows the
        // server-provided toast text and tells the presenter editing is not allowed.
        presenter.editText().throttleClicks().autoDisposable(this).subscribeObservableWithCrash {
            if (editCommonInfo.editInfo?.allowEdit == false) {
                ToastUtils.showNormalCenter(editCommonInfo.editInfo?.tips?.toast)
                presenter.setEditAllowed(false)
            } else {
                presenter.setEditAllowed(true)
            }
        }

        presenter.backButton().throttleClicks().autoDisposable(this).subscribeObservableWithCrash {
            activity.finish()
        }

        presenter.cancelButton().throttleClicks().autoDisposable(this).subscribeObservableWithCrash {
            activity.finish()
        }

        // The text is trimmed before sending, so "  abc " is saved as "abc". The visible flag is
        // forwarded as is and may be null.
        presenter.saveButton().throttleClicks().subscribeObservableWithCrashAndProvider(this) {
            editUpdateInfoRepository.updateProfileField("desc",
                presenter.editText().text.toString().trim(),
            editCommonInfo.editInfo?.visible)
                .subscribeObservableWithProvider(this, ::onSaveSuccess, ::onSaveError)
        }
    }

    private fun onSaveSuccess(updateProfileResultBean: ActionResponse) {
        val intent = Intent()
        intent.putExtra(
            "update_is_success_key", true
        )
        // RESULT_OK is set on both success and failure, so the caller must read the boolean extra
        // to tell them apart.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    private fun onSaveError(error: Throwable) {
        AppLog.errorAppThrowable("getSaveView", error)
        val intent = Intent()
        intent.putExtra(
            "update_is_success_key",
            false
        )
        activity.setResult(Activity.RESULT_OK, intent)

        val errorMsg = error.message
        // The throwable's own message is preferred. A fallback string is chosen by account type
        // only when that message is null or empty.
        if (!errorMsg.isNullOrEmpty()) {
            ToastUtils.showNormalCenter(errorMsg)
        } else {
            if (editCommonInfo.isBrandAccount) {
                ToastUtils.showNormalCenter(activity.getString(com.lorvodex.top.profile.R.string.matrix_new_edit_brand_desc_save_error))
            } else {
                ToastUtils.showNormalCenter(activity.getString(com.lorvodex.top.profile.R.string.matrix_new_edit_desc_save_error))
            }
        }
        activity.finish()
    }
}
