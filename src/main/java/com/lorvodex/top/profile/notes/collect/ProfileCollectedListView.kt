package com.lorvodex.top.profile.notes.collect

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The collected tab's page: the tag row above the note list. Tells when it is shown or hidden.
 */
class ProfileCollectedListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val visibilities = PublishSubject.create<Boolean>()

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        visibilities?.onNext(isShown)
    }

    fun visibilityChanges(): Observable<Boolean> = visibilities.hide()
}
