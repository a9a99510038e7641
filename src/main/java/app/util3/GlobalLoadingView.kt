/*
 * Shows a full-screen loading overlay with a Lottie animation over an Activity, which the back key
 * can dismiss. With autoAttachHost true, show adds the view to the activity's content container
 * and dismiss removes it; otherwise the caller places the view in a parent itself, and show and
 * dismiss only toggle visibility. Both paths end in start or stop, which track isShowing and play
 * or pause the animation.
 */
package app.util3

import android.annotation.SuppressLint
import android.app.Activity
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.widgets.R

@SuppressLint("ViewConstructor")
class GlobalLoadingView(private val activity: Activity, private val autoAttachHost: Boolean = true) : FrameLayout(activity) {
    /**
     * True from start until stop; the back-key listener dismisses only while it is set, so a later
     * back press does nothing.
     */
    private var isShowing = false
    init {
        LayoutInflater.from(context).inflate(R.layout.widgets_view_global_loading, this)
        // A hidden edit text holds focus so that the back key can dismiss the loading view
        findViewById<EditText>(R.id.mGlobalLoadingListenBackKeyPressEditText).inputType = InputType.TYPE_NULL
        findViewById<EditText>(R.id.mGlobalLoadingListenBackKeyPressEditText).setOnKeyListener(object : OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event?.keyCode == KeyEvent.KEYCODE_BACK && isShowing) {
                    dismiss()
                }
                // Returning true consumes every key the edit text receives, not only back, so none
                // of them are passed on.
                return true
            }
        })
    }

    private fun attachToActivity() {
        activity.findViewById<ViewGroup>(android.R.id.content)?.let {
            // A parent means the view is already shown, so a repeated show neither adds it twice
            // (addView throws for a view that has a parent) nor restarts the animation.
            if (parent != null) return@let
            it.addView(this)
            start()
        }
    }

    private fun detachFromActivity() {
        activity.findViewById<ViewGroup>(android.R.id.content)?.let {
            if (parent == null) return@let
            it.removeView(this)
            stop()
        }
    }

    private fun stop() {
        try {
            findViewById<LottieAnimationView>(R.id.mGlobalLoadingAnimationView).pauseAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isShowing = false
    }


    private fun start() {
        isShowing = true
        // Focus on the hidden edit text is what lets its key listener receive the back press.
        findViewById<EditText>(R.id.mGlobalLoadingListenBackKeyPressEditText).requestFocus()
        try {
            findViewById<LottieAnimationView>(R.id.mGlobalLoadingAnimationView).playAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismiss() {
        if (activity.isFinishing || activity.isDestroyed) return
        if (autoAttachHost) {
            detachFromActivity()
        } else if (parent != null) {
            visibility = View.GONE
            stop()
        }
    }

    fun show() {
        if (activity.isFinishing || activity.isDestroyed) return
        if (autoAttachHost) {
            attachToActivity()
        } else if (parent != null) {
            visibility = View.VISIBLE
            start()
        }
    }
}
