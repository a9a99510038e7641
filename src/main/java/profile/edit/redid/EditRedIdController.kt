/*
 * Drives a screen for editing one profile field sent as "red_id". On attach it reads an
 * EditCommonInfo from the host activity's intent, sets up the views through the presenter based on
 * allowEdit, and then subscribes to text and click streams. readIntentData must run first, because
 * both later steps read editCommonInfo. Every subscription is bound to this controller's lifecycle
 * through AutoDispose. Saving sends the trimmed text through ProfileUpdater; on success or failure
 * it returns RESULT_OK with a boolean under "update_is_success_key" and finishes the activity.
 */
package profile.edit.redid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import app.base.HostActivity
import app.core.controller.Controller
import app.log2.AppLog
import app.profile.edit.repo.ProfileUpdater
import app.time.StatusBarUtils
import com.uber.autodispose.AutoDispose
import app.profile.edit.model.EditCommonInfo
import skin.utils.SkinResourceUtils
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithProvider
import xy.utils.ext.subscribeObservableWithCrash
import xy.utils.ext.throttleClicks
import com.lorvodex.top.profile.R

class EditRedIdController : Controller<EditRedIdPresenter, EditRedIdController, EditRedIdRouter>() {
    /**
     * This is assigned only when the intent carries the "edit_common_info_red_id_key" parcelable,
     * and every later step reads it.
     */
    private lateinit var editCommonInfo: EditCommonInfo
    @Inject lateinit var activity: HostActivity
    @Inject lateinit var editUpdateInfoRepository: ProfileUpdater

    override fun onAttach(bundle: Bundle?) {
        super.onAttach(bundle)
        readIntentData()
        updateEditState()
        bindEvents()
    }

    private fun updateEditState() {
        // 配置状态栏
        StatusBarUtils.applyStatusBarIcons(activity)
        StatusBarUtils.setTranslucentStatusBar(activity)
        // 配置单行输入
        presenter.configureSingleLine()

        //配置Toast
        val notice = if (editCommonInfo.editInfo?.tips == null) null else editCommonInfo.editInfo?.tips?.notice
        presenter.setToast(notice)

        // When editInfo is null, none of these setters run and the views keep their default state.
        editCommonInfo.editInfo?.let {
            presenter.setLeftCancelVisible(it.allowEdit)
            presenter.setLeftCloseVisible(!it.allowEdit)
            presenter.setSaveVisible(it.allowEdit)
            presenter.setInputEnabled(it.allowEdit)
            presenter.setRemainNumVisible(it.allowEdit)
            //对应提示文本
            if (!it.allowEdit) {
                //品牌账号不显示此提示文本
                if (editCommonInfo.isBrandAccount) {
                    // Locked brand accounts hide the bottom tips, while every other case shows
                    // them.
                    presenter.setBottomTipsVisible(false)
                } else {
                    presenter.setBottomTipsVisible(true)
                }
            } else {
                presenter.setBottomTipsVisible(true)
            }
        }

        //设置字体颜色
        editCommonInfo.editInfo?.let {
            // Editable text uses the GrayLevel1 skin color and locked text uses GrayLevel3.
            if (it.allowEdit) {
                presenter.getRedIdInput().setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1))
            } else {
                presenter.getRedIdInput().setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3))
            }
        }
    }

    private fun readIntentData() {
        activity.intent?.extras?.getParcelable<EditCommonInfo>("edit_common_info_red_id_key")?.let {
            this.editCommonInfo = it
        }
    }

    private fun bindEvents() {
        //初始化数据
        editCommonInfo.editInfo?.value?.let {
            presenter.getRedIdInput().setText(it)
            // Putting the selection at the end places the cursor after the prefilled value; for
            // example, a 7-character value puts it at index 7.
            presenter.getRedIdInput().setSelection(it.length)
        }

        // Save starts disabled, and only the content-change handler below can enable it.
        presenter.getSaveView().setEnabled(false)

        val contentChangeObservable = presenter.contentChanges()
        //编辑框监听
        val bindContentChange = contentChangeObservable.`as`(AutoDispose.autoDisposable(this))
        bindContentChange.subscribeObservableWithCrash{
            if (it.content.isEmpty()) {
                presenter.setRemainNumVisible(false)
            } else {
                presenter.setRemainNumVisible(true)
                // The counter shows the current length followed by a localized suffix; for
                // example, 8 characters shows "8" plus that string.
                presenter.getRemainNumView().text = "${it.content.length}${activity.resources.getString(R.string.matrix_new_edit_red_id_remain_text)}"
            }
            // Any content change makes save visible, whatever allowEdit says.
            presenter.setSaveVisible(true)
            // For example, if the original is "abcdef", typing "abcdefg" (7 characters and
            // different) enables save, while "abcde" (too short) or an unchanged "abcdef" disables
            // it.
            if (it.content.isNotEmpty() && it.content.length >= 6) {
                if (it.content.toString() == editCommonInfo.editInfo?.value) {
                    //文本未修改，保存不可点击
                    presenter.setSaveEnabled(false)
                } else {
                    //文本修改，保存可点击
                    presenter.setSaveEnabled(true)
                }
            } else {
                //长度不够，保存不可点击
                presenter.setSaveEnabled(false)
            }
        }

        //输入框被点击的监听
        val bindInputTextClick = presenter.getRedIdEditText().throttleClicks()
            .`as`(AutoDispose.autoDisposable(this))
        bindInputTextClick.subscribeObservableWithCrash{
            // When editing is locked, tapping the field shows the tips toast and keeps input
            // inactive. A missing editInfo is treated as editable.
            editCommonInfo.editInfo?.let {
                if (!it.allowEdit) {
                    val toastMsg = it.tips?.toast
                    ToastUtils.showNormalCenter(toastMsg)
                    presenter.setInputActive(false)
                } else {
                    presenter.setInputActive(true)
                }
            } ?: kotlin.run {
                presenter.setInputActive(true)
            }
        }

        //关闭按钮监听
        val bindOnDetach = presenter.getLeftCancelText().throttleClicks()
            .`as`(AutoDispose.autoDisposable(this))
        bindOnDetach.subscribeObservableWithCrash{
            // Both close controls finish the activity without setting a result.
            activity.finish()
        }

        //左上角关闭按钮监听
        val bindLeftCloseIconClicks = presenter.getLeftCloseIcon().throttleClicks()
            .`as`(AutoDispose.autoDisposable(this))
        bindLeftCloseIconClicks.subscribeObservableWithCrash{
           activity.finish()
        }

        //保存按钮的监听
        val bindOnSaveClick = presenter.getSaveView().throttleClicks()
            .`as`(AutoDispose.autoDisposable(this))
        bindOnSaveClick.subscribeObservableWithCrash{
            val string =
                editUpdateInfoRepository.updateProfileField(
                    key          = "red_id",
                    value        = presenter.getRedIdInput().text.toString().trim(),
                    visible      = editCommonInfo.editInfo?.visible)
            // This request is also tied to this controller's lifecycle through the provider
            // argument.
            string.subscribeObservableWithProvider(this, {
                val data = Intent()
                data.putExtra("update_is_success_key", true)
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }, {
                AppLog.errorAppThrowable("getSaveView", it)
                val data = Intent()
                data.putExtra("update_is_success_key", false)
                // A failure also reports RESULT_OK, so callers can tell the outcomes apart only by
                // the boolean extra.
                activity.setResult(Activity.RESULT_OK, data)
                // The throwable's own message is shown when present; otherwise the generic
                // save-error string is shown.
                if (!it.message.isNullOrEmpty()) {
                    ToastUtils.showNormalCenter(it.message)
                } else {
                    ToastUtils.showNormalCenter(activity.getString(R.string.matrix_new_edit_red_id_save_error))
                }
                activity.finish()
            })
        }
    }
}
