/*
 * Binds one emoji entry of the sticker picker: its image is loaded from an Android resource URI
 * built from the emoji's codePoint, and in the rect layout a cover view shows whether this
 * position matches the shared selection state. Tapping the image draws what the view currently
 * shows into a bitmap, wraps it in a BitmapSticker and pushes it onto the action subject, so
 * subscribers receive a ready sticker. Rendering reads the view's current width and height, so it
 * relies on the view having been laid out.
 */
package tags.watermark

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import app.cover.BitmapSticker
import app.cover.CapaStickerModel
import app.tags.loadmore.ContinuousPagesView
import app.ui.dialog.ClickableItem
import app.ui.dialog.ItemViewHolder
import app.image.setImageUriString
import bitmap.request.ScaleType2
import com.lorvodex.tags.library.R
import com.lorvodex.widgets.XYImageView
import tags.library.sticker.NoteType
import sticker.model.EmojiSticker
import tags.library.sticker.adapter.StickerLibraryAdapter2

class EmojiStickerItem(
        val action: io.reactivex.subjects.PublishSubject<CapaStickerModel>,
        val noteType: NoteType = NoteType.short_note,
        val useRectLayout: Boolean = false,
        val selectedIndex: StickerLibraryAdapter2.SelectionState? = null,
        val stickerSource: String
) : ClickableItem<EmojiSticker>() {

    override fun getLayoutRes(): Int {
        return R.layout.tags_layout_capa_emoji_item
    }

    override fun onBindItem(viewHolder: ItemViewHolder, data: EmojiSticker, position: Int) {
        bindImage(viewHolder, data)
        // A null selection state gives null, which never equals a position, so nothing is
        // selected.
        val isSelected = selectedIndex?.index == position
        // Only the rect layout touches selectCoverView; in the other layout its state is not set
        // here.
        if (useRectLayout) {
            viewHolder.get<View>(R.id.selectCoverView)
                    .isSelected = isSelected
        }
    }

    private fun bindImage(viewHolder: ItemViewHolder, data: EmojiSticker) {
        viewHolder.get<XYImageView>(R.id.capaSticker).apply {
            setImageUriString(
                "res://" + viewHolder.context.resources.getResourcePackageName(data.codePoint) +
                        "/" + data.codePoint,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, Resources.getSystem().displayMetrics).toInt(),
                ScaleType2.MAX_SCALE
            )
            // The click renders from this bound view, so the sticker matches the image on screen
            // at tap time.
            setOnClickListener {
                val sticker = renderSticker(this)
                action.onNext(sticker)
            }
        }
    }

    // Draws the emoji view into a bitmap at twice its on-screen size and wraps it as a sticker.
    private fun renderSticker(view: XYImageView): CapaStickerModel {
        // With factor 2, a 100x100 px view becomes a 200x200 bitmap, and the matching scale matrix
        // makes the drawing fill it.
        val factor = 2
        val matrix = Matrix()
        matrix.postScale(factor.toFloat(), factor.toFloat())
        // A zero width or height, as before layout, makes Bitmap.createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            view.width * factor, view.height * factor,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.setMatrix(matrix)
        view.draw(canvas)
        val view2 = ContinuousPagesView(bitmap, view.context)
        val bitmapSticker = BitmapSticker(view2, 1)
        bitmapSticker.name = EmojiStickerDefaults.unicode
        bitmapSticker.stickerType = EmojiStickerDefaults.stickerType
        bitmapSticker.tagName = EmojiStickerDefaults.unicode
        bitmapSticker.layer = -1
        bitmapSticker.bitmapStickerModel.displayMode = 1
        bitmapSticker.bitmapStickerModel.contentKey = EmojiStickerDefaults.unicode
        // Called after every field is set so that preparation sees the final values.
        bitmapSticker.prepare()
        return bitmapSticker
    }
}
