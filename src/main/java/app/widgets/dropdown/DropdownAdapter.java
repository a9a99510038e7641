/*
 * Adapter for the dropdown rows: it renders each DropdownItem from the public items list, which
 * callers may add to, clear or replace, into a reused row view holding a divider, background,
 * title, icon and check icon. getItem and getItemId return fixed placeholders, so rows are
 * identified only by position.
 */
package app.widgets.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import java.util.ArrayList;
import java.util.List;

import xy.utils.device.DisplayUtils;

/**
 * 下拉列表
 */
public class DropdownAdapter extends BaseAdapter {

    public Context context;
    public int margin = 0; // 每个条目的间隔
    private LayoutInflater inflater;
    public List<DropdownItem> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    public void addItem(DropdownItem item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public DropdownAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The margin argument goes through DisplayUtils.dpToPx with this context, and the returned
     * value, not the raw argument, is what getView applies.
     */
    public DropdownAdapter(Context context, int margin) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.margin = DisplayUtils.dpToPx(context, margin);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.widgets_item_common_dropdown_listitem, null);
            holder.dividerView = convertView.findViewById(R.id.iv_spit);
            holder.parentLayout = (RelativeLayout) convertView.findViewById(R.id.rl_parent);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.rl_content);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_ischoose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Params are set on every call so recycled and new rows both span the list width and wrap
        // their height.
        convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DropdownItem item = items.get(position);
        if (item == null) {
            return convertView;
        }

        // Both branches are needed because a recycled row keeps the visibility it had; hiding the
        // divider on row 0 leaves lines only between rows.
        if (position == 0) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // A value of 0 means no resource, so the row keeps whatever background it already has.
        if (item.backgroundRes > 0) {
            holder.parentLayout.setBackgroundResource(item.backgroundRes);
        }

        // The same pixel margin goes above and below the content, e.g. a margin of 12 adds 12 at
        // the top and 12 at the bottom; the cast requires rl_content to sit in a RelativeLayout.
        if (this.margin > 0) { // 如果拓展了边距
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.contentLayout
                    .getLayoutParams();
            params.setMargins(0, this.margin, 0, this.margin);
            holder.contentLayout.setLayoutParams(params);
        }

        holder.titleView.setText(item.title);
        if (item.titleColor > 0) {
            // titleColor is a color resource id, resolved here through the resources rather than
            // used as a color value.
            holder.titleView.setTextColor(context.getResources().getColor(item.titleColor));
        }

        if (item.iconRes > 0) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setBackgroundResource(item.iconRes);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }

        return convertView;
    }

    public final class ViewHolder {
        public View dividerView;
        public RelativeLayout parentLayout;
        public LinearLayout contentLayout;
        public TextView titleView;
        public ImageView iconView;
        public ImageView checkIcon;
    }
}
