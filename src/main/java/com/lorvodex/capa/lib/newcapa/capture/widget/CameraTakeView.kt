package com.lorvodex.capa.lib.newcapa.capture.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The capture page's take button; each click is reported with whether a clip is being recorded. */
class CameraTakeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val clicks = PublishSubject.create<Boolean>()

    init {
        isClickable = true
        setOnClickListener { clicks.onNext(isSelected) }
    }

    fun btnClicks(): Observable<Boolean> = clicks
}
