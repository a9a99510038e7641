package kotlinx.android.synthetic.main.top_singoff_account_status_item_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorvodex.top.R

/** The check's title of top_singoff_account_status_item_layout. */
val View.accountStatusTitle: TextView
    get() = findViewById(R.id.accountStatusTitle)

/** The check's description of top_singoff_account_status_item_layout. */
val View.accountStatusDesc: TextView
    get() = findViewById(R.id.accountStatusDesc)

/** The passed / not passed mark of top_singoff_account_status_item_layout. */
val View.accountStatus: ImageView
    get() = findViewById(R.id.accountStatus)
