/*
 * Reports the view's visibility as a stream of booleans: true on attach, false on detach, and the
 * given value each time setShowIf runs. It also exposes the scroll offsets of its app bar as a
 * stream.
 */
package com.lorvodex.top.profile

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.material.offsetChanges
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.showIf
import app.ui.refresh.rx.BaseProfileView
import profile.api.ProfileAppBarListener

class ProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseProfileView(context, attrs), ProfileAppBarListener {
    private val visibilityChanges = PublishSubject.create<Boolean>()

    fun getVisibilityChanges(): Observable<Boolean> {
        // hide() lets callers subscribe but not push values; because this is a PublishSubject,
        // subscribers only see changes emitted after they subscribe.
        return visibilityChanges.hide()
    }

    fun getAppBarLayoutOffsetChanges(): Observable<Int> {
        return findViewById<AppBarLayout>(R.id.profileAppBarLayout).offsetChanges()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        visibilityChanges.onNext(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visibilityChanges.onNext(false)
    }

    override fun setShowIf(isShow: Boolean) {
        this.showIf(isShow)
        visibilityChanges.onNext(isShow)
    }
}
