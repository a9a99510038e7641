/*
 * Seeds AlbumPreloadManager's preview cache with two image requests, opens AlbumPreviewActivity at
 * start index 1 with the select button shown, taps select, and reads the SelectItem the page set
 * as its result. It then resets the AlbumLoader for that activity and checks that the shared cache
 * was emptied, so one test covers both the page that reads the cache and the call that clears it.
 */
package com.lorvodex.capa.lib.entrance.album.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import album.preload.AlbumPreloadManager;
import capa.album.SelectItem;
import capa.media.album.AlbumLoader;
import com.app.album.model.ImageRequest;
import com.lorvodex.capa.lib.R;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The album preview pages the album's preloaded media from the start index and hands the shown one
 * on; the album loader's reset drops that cache.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumPreviewActivityTest {

    @Test
    public void previewHandsTheShownItemOnAndResetDropsTheCache() {
        AlbumPreloadManager.INSTANCE.setPreCacheAlbumPreviewData(Arrays.asList(new ImageRequest("/sdcard/a.jpg"), new ImageRequest("/sdcard/b.jpg")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumPreviewActivity.class)
            .putExtra("key_start_index", 1).putExtra("key_show_select_btn", true);
        AlbumPreviewActivity preview = Robolectric.buildActivity(AlbumPreviewActivity.class, intent).setup().visible().get();
        // Idling the main looper runs the work posted during setup before the tap, so the item at
        // the start index is the one shown.
        shadowOf(Looper.getMainLooper()).idle();
        preview.findViewById(R.id.albumPreviewSelect).performClick();

        SelectItem picked = shadowOf(preview).getResultIntent().getParcelableExtra("SelectFileList");
        // Index 1 is the second request, so the path handed on is b.jpg and not the first image.
        assertEquals("/sdcard/b.jpg", picked.getSelectedItems().getFirst().getPath());
        AlbumLoader.getInstance(preview).reset();
        assertNull(AlbumPreloadManager.INSTANCE.getPreCacheAlbumPreviewData());
    }
}
