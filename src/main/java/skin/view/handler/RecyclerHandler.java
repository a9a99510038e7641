package skin.view.handler;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import h.b.i0;

import app.theme.skin.SkinContext;

/**
 * Re-skins the items of a RecyclerView under the given theme.
 */
public interface RecyclerHandler {

    void applyRecyclerItems(@i0 RecyclerView recyclerView,
                            @i0 SkinContext base,
                            int byFree,
                            @i0 Resources.Theme theme);
}
