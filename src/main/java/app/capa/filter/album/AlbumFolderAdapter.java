/*
 * Backs a list of album folders, showing for each one a 50dp thumbnail of its cover, its name and
 * its item count. Rows reuse views through a ViewHolder stored in the view's tag. Video covers
 * come from ThumbnailLoader, while image covers load from the file path as a rounded,
 * center-cropped image. The selected-count badge appears only on the first row, and only when the
 * count set through setSelectedCount is above zero.
 */
package app.capa.filter.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvodex.capa.lib.R;
import com.lorvodex.widgets.XYImageView;

import java.util.List;

import app.capa.base.ImageLoadDefaults;
import app.image.ImageLoaderKt;
import com.example.bitmap_utils.model.ImageExtensionInfo;
import bitmap.request.ImageStyle;
import bitmap.request.ScaleType2;
import app.capa.commons2.ThumbnailLoader;
import capa.album.model.Album2;
import xy.utils.device.DisplayUtils;

public class AlbumFolderAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; neither the constructor nor setItems notifies observers.
     */
    private List<Album2> items;
    // number of selected items
    private int selectedCount = 0;

    public AlbumFolderAdapter(List<Album2> items) {
        this.items = items;
    }

    public void setItems(List<Album2> items) {
        this.items = items;
    }

    /**
     * Only stored; the new value shows when rows are next bound.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    @Override
    public int getCount() { return items.size();}

    @Override
    public Object getItem(int position) { return items.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // Inflated without a parent, so the layout's root layout params are not taken from the
            // list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.capa_item_all_album, null);
            holder = new ViewHolder();
            holder.thumbnailView = (XYImageView) convertView.findViewById(R.id.thumbnailIv);
            holder.folderNameView = (TextView) convertView.findViewById(R.id.albumFolderNameTv);
            holder.amountView = (TextView) convertView.findViewById(R.id.albumFolderAmountTv);
            holder.selectedCountView = (TextView) convertView.findViewById(R.id.allSelectedCountTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String path = items.get(position).getCoverPath();

        if (items.get(position).isVideo()) {
            ThumbnailLoader.INSTANCE.loadThumbnail(convertView.getContext(), path, holder.thumbnailView);
        } else {
            ImageExtensionInfo options = new ImageExtensionInfo(ImageStyle.ROUNDED_RECT, 12, 0, 0, 0.0F, false, null, null, false, false, true, false);

            ImageLoaderKt.setImageUriString(holder.thumbnailView,
                    "file://" + path,
                    DisplayUtils.dpToPx(50f),
                    DisplayUtils.dpToPx(50f),
                    ScaleType2.CENTER_CROP,
                    ImageLoadDefaults.get(),
                    options);

        }
        holder.folderNameView.setText(items.get(position).getName());
        holder.amountView.setText(String.valueOf(items.get(position).getCount()));
        // The else branch matters because rows are recycled; without it, a reused first-row view
        // would show the badge on another row.
        if (position == 0 && selectedCount > 0) {
            holder.selectedCountView.setVisibility(View.VISIBLE);
            holder.selectedCountView.setText(String.valueOf(selectedCount));
        } else {
            holder.selectedCountView.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        public XYImageView thumbnailView;
        public TextView folderNameView;
        public TextView amountView;
        public TextView selectedCountView;

        private ViewHolder() {
        }
    }
}
