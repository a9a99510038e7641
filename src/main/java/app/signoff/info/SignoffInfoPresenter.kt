package app.signoff.info

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.controller.ViewWrapper
import app.ui.music.SpanLinkMovementMethod
import xy.utils.ext.isVisible
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks
import com.lorvodex.top.R
import com.lorvodex.top.signoff.info.SignoffInfoView
import com.lorvodex.top.webview.WebViewActivity
import io.reactivex.Observable
import l.h.a.h

class SignoffInfoPresenter(view: SignoffInfoView) : ViewWrapper<SignoffInfoView>(view) {

    /**
     * The confirm button always starts disabled; with showConfirm false it stays so, since
     * refreshConfirmButton returns early while the service checkbox is hidden.
     */
    fun showSignoffState(showConfirm: Boolean) {
        view.singoffInfoConfirm.text = if (showConfirm) "确认申请" else "无法注销"
        view.singoffInfoConfirm.isEnabled = false
        view.singoffServiceSelect.showIf(showConfirm) {
            isSelected = false
            setImageResource(R.drawable.top_singoff_choose_unselected_ic)
        }
        if (showConfirm) {
            val signoffService = SpannableString(view.context.getString(R.string.signoff_service))
            signoffService.setSpan(object : URLSpan("https://www.service.example/fe/toph5/agreement/logOff") {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = view.resources.getColor(com.telnono.index.R.color.xhsTheme_colorNaviBlue)
                    ds.isUnderlineText = false
                }

                // Opens the agreement in the in-app WebViewActivity, not the default browser that
                // URLSpan would use.
                override fun onClick(widget: View) {
                    view.context.run {
                        startActivity(
                            Intent(view.context, WebViewActivity::class.java).apply {
                                putExtra(
                                    "key_raw_url",
                                    "https://www.service.example/fe/toph5/agreement/logOff"
                                )
                            })
                    }
                }
            }, 8, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // Without this movement method the URLSpan is drawn but taps never reach onClick.
            view.singoffService.movementMethod = SpanLinkMovementMethod
            view.singoffService.text = signoffService
        } else {
            view.singoffService.text = "不符合注销条件，无法注销"
        }
    }

    fun observeConfirmClicks(): Observable<Unit> {
        return view.singoffInfoConfirm.throttleClicks()
    }

    fun setAdapter(adapter: h) {
        view.accountStatusList.adapter = adapter
    }

    /**
     * Each throttled tap flips the checkbox state and its icon, then emits the new state.
     */
    fun observeServiceSelection(): Observable<Boolean> {
        return view.singoffServiceSelect.throttleClicks().map {
            view.singoffServiceSelect.isSelected = !view.singoffServiceSelect.isSelected
            view.singoffServiceSelect.setImageResource(if (view.singoffServiceSelect.isSelected) R.drawable.top_singoff_choose_ic else R.drawable.top_singoff_choose_unselected_ic)
            view.singoffServiceSelect.isSelected
        }
    }

    /**
     * Enables the confirm button and swaps its background only while the checkbox is shown and
     * selected.
     */
    fun refreshConfirmButton() {
        if (!view.singoffServiceSelect.isVisible()) return
        view.singoffInfoConfirm.setBackgroundResource(if (view.singoffServiceSelect.isSelected) R.drawable.login_button_enable_bg else R.drawable.login_button_disable_bg)
        view.singoffInfoConfirm.isEnabled = view.singoffServiceSelect.isSelected
    }

    override fun onLoad() {
        super.onLoad()
        view.accountStatusList.layoutManager = LinearLayoutManager(view.context)
    }
}
