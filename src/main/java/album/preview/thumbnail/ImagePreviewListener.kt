/*
 * Callbacks a thumbnail strip uses to report reordered and tapped images.
 */
package album.preview.thumbnail

import android.view.View
import album.model.MediaItem

interface ImagePreviewListener {

    fun onItemMoved(oldPosition: Int, newPosition: Int)


    fun onItemClick(view: View, image: MediaItem, position: Int)
}
