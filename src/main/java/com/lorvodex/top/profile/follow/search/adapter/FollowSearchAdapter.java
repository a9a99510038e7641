/*
 * Backs a list of found users with a mutable list; clear and addAll change it and notify the list
 * on each call. getView reuses the given row or inflates the row layout, then fills in the name
 * and follow status, and it hides the status when showFollowButton is off. mode is only stored and
 * read back through getMode.
 */
package com.lorvodex.top.profile.follow.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.entities2.FollowUser;
import com.lorvodex.top.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The rows of the follow search: each found user's name and follow status.
 */
public class FollowSearchAdapter extends BaseAdapter {

    /** What a picked row is for: returned to the caller, or shown as a user. */
    public enum Mode {
        returnback,
        normal
    }

    private final Context context;
    private final List<FollowUser> users = new ArrayList<>();
    /**
     * Defaults to showing the status; its setter redraws the list at once.
     */
    private boolean showFollowButton = true;
    private Mode mode = Mode.normal;

    public FollowSearchAdapter(Context context) {
        this.context = context;
    }

    public void setShowFollowButton(boolean showFollowButton) {
        this.showFollowButton = showFollowButton;
        notifyDataSetChanged();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void clear() {
        users.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<FollowUser> list) {
        users.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public FollowUser getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row and not the user when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the layout's views, so only inflation is skipped; every
        // field is set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.matrix_item_follow_search, parent, false);
        FollowUser user = getItem(position);
        ((TextView) view.findViewById(R.id.followSearchName)).setText(user.getNickname());
        TextView status = view.findViewById(R.id.followSearchStatus);
        status.setVisibility(showFollowButton ? View.VISIBLE : View.GONE);
        // The status text is set even while it is hidden, so a row that is shown again later has
        // current text.
        status.setText(user.getFstatusString(context.getResources()));
        return view;
    }
}
