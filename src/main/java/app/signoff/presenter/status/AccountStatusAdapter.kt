/*
 * Binds AccountStatus items to list rows for a MultiTypeAdapter. Each row shows the item's title,
 * its description and an icon for whether it passed.
 */
package app.signoff.presenter.status

import android.view.LayoutInflater
import android.view.ViewGroup
import app.recyclerview.inject.AccountStatusHolder
import com.lorvodex.top.R
import com.lorvodex.top.signoff.entities.AccountStatus
import kotlinx.android.synthetic.main.top_singoff_account_status_item_layout.view.*
import com.drakeet.multitype.ItemViewBinder

class AccountStatusAdapter : ItemViewBinder<AccountStatus, AccountStatusHolder>() {
    /**
     * Inflates with attachToRoot false; the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder {
        return AccountStatusHolder(
            inflater.inflate(
                R.layout.top_singoff_account_status_item_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AccountStatusHolder, item: AccountStatus) {
        holder.itemView.accountStatusTitle.text = item.title
        holder.itemView.accountStatusDesc.text = item.description
        // Sets the icon on every bind, so a recycled row never keeps the previous item's pass or
        // fail icon.
        holder.itemView.accountStatus.setImageResource(if (item.pass) R.drawable.top_singoff_account_status_pass else R.drawable.top_singoff_account_status_not_pass)
    }
}
