/*
 * Horizontal LinearLayout that centers a label with a spinner icon after it. The icon stays hidden
 * until startLoading() shows it and rotates it endlessly, and stopLoading() hides it and stops the
 * rotation.
 */
package com.lorvodex.top.login.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvodex.top.R
import xy.utils.ext.gone
import xy.utils.ext.visible

class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    /**
     * The label is built with the layout's own attrs and style, so text attributes from XML apply
     * to it.
     */
    val textView = TextView(context, attrs, defStyle)
    private val imageView = ImageView(context).also {
        it.gone()
    }
    /**
     * Created on the first startLoading call and reused afterward: one full turn around the icon's
     * center every 800 ms, repeating forever.
     */
    private val loadingAnim by lazy {
        RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            repeatMode = Animation.RESTART
            duration = 800
            repeatCount = Animation.INFINITE
        }
    }

    init {
        gravity = Gravity.CENTER
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // The icon comes from attribute index 0 of loading_button; when attrs is null, no image is
        // set.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.loading_button).apply {
                imageView.setImageResource(getResourceId(0, 0))
                recycle()
            }
        }
    }

    fun startLoading() {
        imageView.visible()
        imageView.startAnimation(loadingAnim)
    }

    fun stopLoading() {
        imageView.gone()
        imageView.clearAnimation()
    }

}
