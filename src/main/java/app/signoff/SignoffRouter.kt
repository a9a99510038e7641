/*
 * Hosts the signoff pages inside the singoffContent frame of TopSignoffView and builds each child
 * router lazily from the shared SignoffComponent. Attaching shows the phone page. showConfirm,
 * showInfo and showSms register their child once and slide its view in from the right edge over
 * 300 ms. hideSms slides the sms view back out and detaches it. Views stack in the frame in the
 * order they are added, so the page added last is drawn on top.
 */
package app.signoff

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.widget.FrameLayout
import app.core.controller.ComponentView
import app.signoff.confirm.SignoffConfirmBuilder
import app.signoff.confirm.SignoffConfirmRouter
import app.signoff.info.SignoffInfoBuilder
import app.signoff.info.SignoffInfoRouter
import phone.SignoffPhoneBuilder
import phone.SignoffPhoneRouter
import signoff.sms.SignoffSmsBuilder
import signoff.sms.SmsLoginRouter
import xy.utils.device.DisplayUtils
import com.lorvodex.top.R
import com.lorvodex.top.signoff.TopSignoffView

class SignoffRouter(view: TopSignoffView, interactor: TopSignoffInteractor,
                            component: SignoffBuilder.SignoffComponent) :
    ComponentView<TopSignoffView,TopSignoffInteractor,SignoffRouter,SignoffBuilder.SignoffComponent>(view, interactor, component) {
    /**
     * Each child router is built only on first read, so a page that is never shown is never
     * created. Kotlin's default lazy also synchronizes that first creation.
     */
    private val phoneLinker : SignoffPhoneRouter by lazy { SignoffPhoneBuilder(component).build(view) }
    private val smsLinker: SmsLoginRouter by lazy { SignoffSmsBuilder(component).build(view) }
    private val infoLinker: SignoffInfoRouter by lazy {SignoffInfoBuilder(component).buildRouter(view)}
    private val confirmLinker : SignoffConfirmRouter by lazy {SignoffConfirmBuilder(component).build(view)}

    override fun onAttach() {
        super.onAttach()
        // The first read of phoneLinker here builds the phone router through its lazy delegate.
        addChild(phoneLinker)
        view.findViewById<FrameLayout>(R.id.singoffContent).addView(phoneLinker.view)
    }

    fun showConfirm() {
        // The children check keeps the same router from being added twice when the page is shown
        // again.
        if (!children.contains(confirmLinker)) {
            addChild(confirmLinker)
        }
        // Removing before adding moves an already present view to the top of the frame. Adding a
        // view that still has a parent throws IllegalStateException.
        view.findViewById<FrameLayout>(R.id.singoffContent).removeView(confirmLinker.view)
        view.findViewById<FrameLayout>(R.id.singoffContent).addView(confirmLinker.view)
        // For example, on a 1080 px wide screen, translationX runs from 1080 to 0 over 300 ms,
        // sliding the page in from the right edge.
        ObjectAnimator.ofFloat(confirmLinker.view, "translationX", DisplayUtils.screenWidth().toFloat(), 0f).setDuration(300).start()
    }

    fun showInfo() {
        if (!children.contains(infoLinker)) {
            addChild(infoLinker)
        }
        view.findViewById<FrameLayout>(R.id.singoffContent).removeView(infoLinker.view)
        view.findViewById<FrameLayout>(R.id.singoffContent).addView(infoLinker.view)
        ObjectAnimator.ofFloat(infoLinker.view, "translationX", DisplayUtils.screenWidth().toFloat(), 0f).setDuration(300).start()
    }

    fun showSms() {
        if (!children.contains(smsLinker)) {
            addChild(smsLinker)
        }
        view.findViewById<FrameLayout>(R.id.singoffContent).addView(smsLinker.view)
        ObjectAnimator.ofFloat(smsLinker.view, "translationX", DisplayUtils.screenWidth().toFloat(), 0f).setDuration(300).start()
    }

    fun hideSms() {
        // Slide the sms page out, then detach its view whether the animation ends or is cancelled
        val animator = ObjectAnimator.ofFloat(smsLinker.view, "translationX", 0f, DisplayUtils.screenWidth().toFloat()).setDuration(300)
        animator.addListener(object :AnimatorListenerAdapter(){
            // Removing the view on cancel as well keeps an interrupted slide from leaving a partly
            // visible sms page in the frame.
            override fun onAnimationCancel(animation: Animator?) {
                view.findViewById<FrameLayout>(R.id.singoffContent).removeView(this@SignoffRouter.smsLinker.view)
            }

            override fun onAnimationEnd(animation: Animator?) {
                view.findViewById<FrameLayout>(R.id.singoffContent).removeView(this@SignoffRouter.smsLinker.view)
            }
        })
        animator.start()
    }
}
