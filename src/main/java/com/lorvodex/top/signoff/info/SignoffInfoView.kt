/*
 * Gives the sign-off status page's parts by id, each getter looking its view up again on every
 * read.
 */
package com.lorvodex.top.signoff.info

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.top.R

/**
 * The sign-off status page: the account's checks, the sign-off agreement and its confirm button.
 */
class SignoffInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    val accountStatusList: RecyclerView
        get() = findViewById(R.id.accountStatusList)

    /**
     * The agreement's select icon and text. The ids keep the singoff spelling, so they must match
     * the layout's ids exactly as written.
     */
    val singoffServiceSelect: ImageView
        get() = findViewById(R.id.singoffServiceSelect)

    val singoffService: TextView
        get() = findViewById(R.id.singoffService)

    val singoffInfoConfirm: TextView
        get() = findViewById(R.id.singoffInfoConfirm)
}
