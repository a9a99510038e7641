package com.lorvodex.top.profile.recommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entities2.User2
import app.profile.follow2.FollowItemViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.lorvodex.top.profile.R

/**
 * A recommended user's row (the follows list's row): a tap on the follow button or on the row is
 * handed on with the row's position.
 */
class RecommendUserItemBinder(
    private val onFollowClick: (Int, User2) -> Unit,
    private val onUserClick: (User2) -> Unit
) : ItemViewBinder<User2, RecommendUserItemBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val row = FollowItemViewHolder(view)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.profile_follows_user_item_layout, parent, false))

    override fun onBindViewHolder(holder: Holder, item: User2) {
        holder.row.bindUser(item)
        holder.itemView.findViewById<TextView>(R.id.followStatus).setOnClickListener {
            onFollowClick(holder.bindingAdapterPosition, item)
        }
        holder.itemView.setOnClickListener { onUserClick(item) }
    }
}
