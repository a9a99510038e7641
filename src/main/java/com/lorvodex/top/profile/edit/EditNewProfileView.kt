package com.lorvodex.top.profile.edit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.HostActivity
import com.lorvodex.top.profile.R
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * Root of the edit-profile page: the title bar's back button and the list of editable fields.
 */
class EditNewProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun getEditRecyclerView(): RecyclerView = findViewById(R.id.editNewProfileRecyclerView)

    /** The page that hosts the list; the rows open their field screens from it. */
    fun getHostActivity(): HostActivity = context as HostActivity

    /** Clicks on the title bar's back button: the user is done editing. */
    fun getCompleteSignal(): Observable<Unit> = findViewById<android.view.View>(R.id.editProfileBack).throttleClicks()
}
