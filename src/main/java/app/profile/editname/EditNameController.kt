/*
 * Runs the nickname edit screen. It reads an EditCommonInfo from the host activity's intent
 * extras, shapes the view around its allowEdit flag, then wires the presenter's streams. Text
 * changes drive the length counter and whether save is enabled. Taps on the field, cancel and
 * close are throttled, and save sends the trimmed name through ProfileUpdater and finishes the
 * activity with a result. Every subscription is tied to this controller through autoDisposable or
 * the provider-taking subscribe helpers.
 */
package app.profile.editname

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.log2.AppLog
import app.profile.edit.repo.ProfileUpdater
import app.time.StatusBarUtils
import com.uber.autodispose.AutoDispose.autoDisposable
import com.lorvodex.top.profile.R
import app.profile.edit.model.EditCommonInfo
import skin.utils.SkinResourceUtils
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithProvider
import xy.utils.ext.subscribeObservableWithCrash
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.throttleClicks
import javax.inject.Inject

class EditNameController : Controller<EditNewNamePresenter, EditNameController, EditNameRouter>() {

    @Inject lateinit var activity: HostActivity
    @Inject lateinit var editUpdateInfoRepository: ProfileUpdater

    /**
     * Set only by loadEditCommonInfo; if the intent carries no such extra it stays unset, and the
     * first read of it throws.
     */
    private lateinit var editCommonInfo: EditCommonInfo

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Must run first, because both later steps read editCommonInfo.
        loadEditCommonInfo()
        applyEditInfoToView()
        bindEvents()
    }

    private fun bindEvents() {
        editCommonInfo.editInfo?.let {
            it.value?.let { value ->
                presenter.findNewNameEditText().setText(value)
                // Puts the cursor after the prefilled name, e.g. at index 4 for "Lily".
                presenter.findNewNameEditText().setSelection(value.length)
            }
        }

        // Starts disabled, so only a change arriving through nameChanges can turn it on.
        presenter.findRightSaveView().isEnabled = false

       presenter.nameChanges
                .`as`(autoDisposable(this))
                .subscribeObservableWithCrash { charSequence ->
                    if (charSequence.content.isEmpty()) {
                        presenter.setRemainNumVisible(false)
                    } else {
                        presenter.setRemainNumVisible(true)
                        // The counter shows the current length followed by the remain-text string,
                        // e.g. "5" for "Alice".
                        presenter.findRemainNumTv().text = StringBuilder(charSequence.content.length.toString()
                        ).append(activity.resources.getString(R.string.matrix_new_edit_name_remain_text))
                    }
                    //能保存
                    presenter.setSaveVisible(true)
                    //检查是需要刷新保存按钮
                    var isValidName = !charSequence.content.isEmpty() && charSequence.content.toString().length >= 2
                    // Save turns on only for at least two characters that differ from the original
                    // name. With original "Ann", "An" enables it, while "A" or "Ann" disables it.
                    // Length is counted before trimming.
                    if (isValidName && charSequence.content.toString() != editCommonInfo.editInfo?.value) {
                        presenter.updateSaveButton(true)
                    } else {
                        presenter.updateSaveButton(false)
                    }
                }
       // When the extra says editing is not allowed, tapping the field shows the tip toast and
       // locks the field; otherwise the tap unlocks it.
       presenter.findNewNameEditText().throttleClicks()
                .`as`(autoDisposable(this))
                .subscribeObservableWithCrash {
                    //能编辑
                    if(editCommonInfo.editInfo!=null && !editCommonInfo.editInfo!!.allowEdit){
                        ToastUtils.showNormalCenter(editCommonInfo.editInfo?.tips?.toast)
                        presenter.setNameEditable(false)
                    }else
                    {
                        presenter.setNameEditable(true)
                    }
                }
        presenter.findLeftCancelText().throttleClicks()
                .`as`(autoDisposable(this))
                .subscribeObservableWithCrash {
                    activity.finish()

                }
        presenter.findLeftCloseIcon().throttleClicks()
                .`as`(autoDisposable(this))
                .subscribeObservableWithCrash {
                            activity.finish()
                }

        presenter.findRightSaveView().throttleClicks().subscribeObservableWithCrashAndProvider(this) {
            // Sends the trimmed text as the "nickname" field, together with the extra's visible
            // flag.
            editUpdateInfoRepository.updateProfileField("nickname",presenter.findNewNameEditText().text.toString().trim(), editCommonInfo.editInfo?.visible)
                    .subscribeObservableWithProvider(this@EditNameController, {
                        //保存昵称成功
                        val intent = Intent()
                        intent.putExtra("update_is_success_key", true)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }, {
                        //保存昵称失败
                        AppLog.errorAppThrowable("getSaveView", it)
                        val intent = Intent()
                        intent.putExtra("update_is_success_key", false)
                        // Failure still reports RESULT_OK, so the caller must read
                        // "update_is_success_key" (false here) to tell the outcomes apart.
                        activity.setResult(Activity.RESULT_OK, intent)
                        // Shows the error's own message when it is non-empty, and the fallback
                        // string otherwise.
                        if (it.message != null && it.message!!.length > 0) {
                            ToastUtils.showNormalCenter(it.message)
                        } else {
                            ToastUtils.showNormalCenter(activity.getString(R.string.matrix_new_edit_name_save_error))
                        }
                        activity.finish()
                    })
        }
    }

    /**
     * 跳过来载入昵称编辑的信息，其中会包括昵称
     */
    private fun loadEditCommonInfo() {
        // Leaves editCommonInfo untouched when the extra is missing.
        activity.intent?.extras?.getParcelable<EditCommonInfo>("edit_common_info_name_key")?.let {
            editCommonInfo = it
        }
    }

    /**
     * 拿到载入的编辑昵称的信息之后，应用到头的显示
     */
    private fun applyEditInfoToView() {
        StatusBarUtils.applyStatusBarIcons(activity)
        StatusBarUtils.setTranslucentStatusBar(activity)
        presenter.initEditText()
        presenter.showToast(editCommonInfo.editInfo?.tips?.notice)

        editCommonInfo.editInfo?.let {
            val allowEdit = it.allowEdit
            presenter.setCancelTextVisible(allowEdit)
            // Editable screens show the cancel text, and locked ones show the close icon instead.
            presenter.setCloseIconVisible(!allowEdit)
            presenter.setSaveVisible(allowEdit)
            presenter.setInputEnabled(allowEdit)
            presenter.setRemainNumVisible(allowEdit)
            // Bottom tips are hidden only for a locked brand account; every other case shows them.
            if (!allowEdit) {
                if (editCommonInfo.isBrandAccount) {
                    presenter.setBottomTipsVisible(false)
                } else {
                    presenter.setBottomTipsVisible(true)
                }
            } else {
                presenter.setBottomTipsVisible(true)
            }
            if (allowEdit) {
                // Editable names use grey level 1, and locked names use level 3.
                presenter.findNewNameEditText().setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1))

            } else {
                presenter.findNewNameEditText().setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3))
            }
        }
    }


}
