package app.recyclerview.inject

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

/**
 * A list row's view holder whose row views are found through [containerView].
 */
open class AccountStatusHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    val context: Context
        get() = containerView.context
}
