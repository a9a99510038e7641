package com.lorvodex.top.signoff.sms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.lorvodex.top.R
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The sign-off SMS page: where the code went, the code input, resend and confirm.
 */
class SignoffSmsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    // Views already looked up by id
    private val viewCache = HashMap<Int, View?>()

    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    fun backClicks(): Observable<Any> = findViewById<View>(R.id.smsBack).throttleClicks().cast(Any::class.java)
}
