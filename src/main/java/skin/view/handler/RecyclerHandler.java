/*
 * Contract for re-skinning the items of a RecyclerView, given the view, the skin context, an int
 * byFree and the target theme.
 */
package skin.view.handler;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.theme.skin.SkinContext;

public interface RecyclerHandler {

    void applyRecyclerItems(@NonNull RecyclerView recyclerView,
                            @NonNull SkinContext base,
                            int byFree,
                            @NonNull Resources.Theme theme);
}
