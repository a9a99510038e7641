/*
 * Dropdown popup that lists Album entries through an AlbumAdapter. At construction the popup's
 * album list is handed to the adapter by reference. Selection changes and list swaps act on the
 * adapter and then ask it to redraw; addAlbum only appends to the list.
 */
package app.capa.dialog;

import android.content.Context;

import app.capa.dialog2.AlbumAdapter;
import app.widgets.dropdown.BaseDropdownPopup;

import com.lorvodex.capa.lib.bean.Album;
import com.lorvodex.xhstheme.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumPopup extends BaseDropdownPopup {
    public AlbumAdapter adapter;
    public List<Album> albums = new ArrayList<>();

    public AlbumPopup(Context context, List<Album> albums) {
        super(context);
        this.albums = albums;
        // Must run after albums is assigned, because initAdapter hands that same list object to
        // the new adapter.
        this.initAdapter();
    }

    @Override
    public void onItemSelected(int position) {
        super.onItemSelected(position);
        if (this.adapter != null) {
            this.adapter.selectedPosition = position;
            this.adapter.notifyDataSetChanged();
        }

    }

    public void addAlbum(Album newAlbum) {
        if (this.adapter != null && newAlbum != null) {
            // Appends to whichever list the adapter holds. That is the popup's own list unless
            // setAlbums replaced it, and no redraw is requested here.
            this.adapter.albums.add(newAlbum);
        }

    }

    public void updateAlbums() {
        if (this.adapter != null) {
            this.adapter.albums = this.albums;
            this.adapter.notifyDataSetChanged();
        }

    }

    public void refreshAdapter() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }

    public void initAdapter() {
        this.adapter = new AlbumAdapter(this.context);
        this.adapter.albums = this.albums;
        this.setAdapter(this.adapter);
        this.parentLayout.setBackgroundResource(R.color.xhsTheme_colorWhite);
    }

    public void setAlbums(List<Album> newalbums) {
        if (this.adapter != null) {
            // Only the adapter's reference changes and this.albums keeps the old list, so a later
            // updateAlbums switches the adapter back to it.
            this.adapter.albums = newalbums;
            this.adapter.notifyDataSetChanged();
        }

    }
}
