/*
 * Shows one of three privacy-policy panels (first, second or tip) inside a PrivacyPolicyView and
 * exposes agree and disagree taps on each panel as click streams. Callers subscribe to the six
 * streams, and each call looks the button up by id and wraps it with throttleClicks. showDialog
 * runs three steps in order: it sets which panel is visible, fills that panel's text, then posts a
 * height check. The check is posted so it runs after the view has measured the new content.
 */
package app.privacy

import android.content.res.Resources
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.privacy.DialogType.DIALOG_FIRST
import app.privacy.DialogType.DIALOG_SECOND
import app.privacy.DialogType.DIALOG_TIP
import com.telnono.index.R
import com.telnono.index.privacypolicy.PrivacyPolicyView
import io.reactivex.Observable
import moduleloader.capa.ModuleLoader
import moduleloader.capa.stub.ConfigModule
import xy.utils.ext.isVisible
import xy.utils.ext.setVisible
import xy.utils.ext.throttleClicks

class PrivacyPolicyPresenter(view: PrivacyPolicyView) : ViewWrapper<PrivacyPolicyView>(view) {

    fun onAgreeFirstClick(): Observable<Unit> = view.findViewById<View>(R.id.mAgreeViewFirst).throttleClicks()

    fun onAgreeSecondClick(): Observable<Unit> = view.findViewById<View>(R.id.mAgreeViewSecond).throttleClicks()

    fun onAgreeTipClick(): Observable<Unit> = view.findViewById<View>(R.id.mAgreeViewTip).throttleClicks()

    fun onDisagreeFirstClick(): Observable<Unit> = view.findViewById<View>(R.id.mDisAgreeViewFirst).throttleClicks()

    fun onDisagreeSecondClick(): Observable<Unit> = view.findViewById<View>(R.id.mDisAgreeViewSecond).throttleClicks()

    fun onDisagreeTipClick(): Observable<Unit> = view.findViewById<View>(R.id.mDisAgreeViewTip).throttleClicks()

    /**
     * Each panel is visible only when its own type matches, so the three panels never show
     * together. Any type other than these three hides all of them.
     */
    private fun updateDialogVisibility(dialogType: DialogType) {
        view.findViewById<View>(R.id.privacyFirstView).setVisible(dialogType == DIALOG_FIRST)
        view.findViewById<View>(R.id.privacySecondView).setVisible(dialogType == DIALOG_SECOND)
        view.findViewById<View>(R.id.privacyNewTipView).setVisible(dialogType == DIALOG_TIP)
    }

    private fun bindDialogContent(dialogType: DialogType) {
        // These stay null unless a branch below assigns them. So dialogType must be one of the
        // three handled types, or the non-null assertion on the link view at the end throws.
        var mContent: TextView? = null
        var mText: String? = null
        var goWholePrivacyPolicyTv: TextView? = null
        if (dialogType == DIALOG_FIRST) {
            mContent = view.findViewById(R.id.mPrivacyPolicyContentFirst)
            mText = view.context.getString(R.string.index_privacy_policy_one)
            goWholePrivacyPolicyTv = view.findViewById(R.id.mGoToPrivacyPolicyContentFisrt)
        } else if (dialogType == DIALOG_SECOND) {
            mContent = view.findViewById(R.id.mPrivacyPolicyContentSecond)
            mText = view.context.getString(R.string.index_privacy_policy_two)
            goWholePrivacyPolicyTv = view.findViewById(R.id.mGoToPrivacyPolicyContentSecond)
        }
        if (dialogType == DIALOG_FIRST || dialogType == DIALOG_SECOND) {
            // Both locals were assigned in the matching branch above, which is why the assertions
            // hold for these two types.
            mContent!!.bindHtmlContent(mText!!, dialogType)
            // A scrolling movement method lets the text scroll inside its own TextView when it is
            // taller than the space it is given.
            mContent.movementMethod = ScrollingMovementMethod.getInstance()
        }

        if (dialogType == DIALOG_TIP) {
            goWholePrivacyPolicyTv = view.findViewById(R.id.mGoToPrivacyPolicyContentTip)
            // Tip text prefers the configured content. It falls back to the bundled default when
            // the config object or its field is null, and again below when the value is an empty
            // string. For example, a privacyParagraph of "" still shows
            // index_privacy_policy_tip_default.
            val mPrivacyPolicyContentTip = ModuleLoader.get(ConfigModule::class.java).config.privacyContentTip
            val mPrivacyPolicyTTipContent = mPrivacyPolicyContentTip?.privacyParagraph
                    ?: view.context.getString(R.string.index_privacy_policy_tip_default)
            val tipContentTxt = view.findViewById<TextView>(R.id.mPrivacyPolicyContentTip)
            tipContentTxt.text = if (mPrivacyPolicyTTipContent.isNotEmpty()) mPrivacyPolicyTTipContent else view.context.getString(R.string.index_privacy_policy_tip_default)
            tipContentTxt.movementMethod = ScrollingMovementMethod.getInstance()

            // The title follows the same two-level fallback as the paragraph, using the
            // warm-prompt string as its default.
            val mPrivacyPolicyTitleTip = mPrivacyPolicyContentTip?.privacyTipTitle
                    ?: view.context.getString(R.string.index_privacy_dialog_warm_prompt_tip)
            val mPrivacyPolicyTitleTipView = view.findViewById<TextView>(R.id.mPrivacyPolicyTitleTipView)
            mPrivacyPolicyTitleTipView.text = if (mPrivacyPolicyTitleTip.isNotEmpty()) mPrivacyPolicyTitleTip else view.context.getString(R.string.index_privacy_dialog_warm_prompt_tip)
        }
        // All three types use the same whole-policy link text, and only the target view and the
        // dialogType passed along differ.
        goWholePrivacyPolicyTv!!.bindHtmlContent(view.context.getString(R.string.index_whole_privacy_policy), dialogType)
    }


    fun showDialog(dialogType: DialogType) {
        updateDialogVisibility(dialogType)
        bindDialogContent(dialogType)
        // The 400dp limit is converted to pixels with the system display density. At a density of
        // 2.75, for example, this gives 1100 px.
        val measuredWH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400f, Resources.getSystem().displayMetrics).toInt()
        // Once measured, cap the visible dialog at 400dp so its content scrolls instead.
        view.post {
            // Only the visible panel whose measured height exceeds the limit has its height set to
            // the limit. Reassigning layoutParams makes the view lay itself out again at the new
            // height.
            if (view.findViewById<View>(R.id.privacyFirstView).isVisible()) {
                if (view.findViewById<View>(R.id.privacyFirstView).measuredHeight > measuredWH) {
                    view.findViewById<View>(R.id.privacyFirstView).layoutParams = view.findViewById<View>(R.id.privacyFirstView).layoutParams?.apply { height = measuredWH }
                }
            }
            if (view.findViewById<View>(R.id.privacySecondView).isVisible()) {
                if (view.findViewById<View>(R.id.privacySecondView).measuredHeight > measuredWH) {
                    view.findViewById<View>(R.id.privacySecondView).layoutParams = view.findViewById<View>(R.id.privacySecondView).layoutParams?.apply { height = measuredWH }
                }
            }
            if (view.findViewById<View>(R.id.privacyNewTipView).isVisible()) {
                if (view.findViewById<View>(R.id.privacyNewTipView).measuredHeight > measuredWH) {
                    view.findViewById<View>(R.id.privacyNewTipView).layoutParams = view.findViewById<View>(R.id.privacyNewTipView).layoutParams?.apply { height = measuredWH }
                }
            }
        }
    }


}
