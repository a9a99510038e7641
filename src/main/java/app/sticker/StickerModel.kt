/*
 * Bundles four sticker lists (text strings, floating, bitmap and watermark shape models) into one
 * Parcelable object that Android can pass between components. copyFrom overwrites all four lists,
 * and merge appends to them.
 */
package app.sticker

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class StickerModel(
    var text: ArrayList<String>,
    var floating: ArrayList<FloatingStickModel>,
    var bitmapStickers: ArrayList<BitmapStickerModel>,
    var waterMarkStickers: ArrayList<StickerShapeModel>
) : Parcelable {

    var crossPagesNum = 0  // 跨页贴纸数

    var version = 2

    /**
     * The runtime list must actually be an ArrayList, or the cast throws ClassCastException. The
     * same list object is kept, so later edits through either reference show in both.
     */
    constructor(floating: List<FloatingStickModel>) : this(
        ArrayList(),
        floating as ArrayList<FloatingStickModel>,
        ArrayList(),
        ArrayList()
    )

    constructor() : this(ArrayList(), ArrayList(), ArrayList(), ArrayList())

    /**
     * Each list is rebuilt as a fresh ArrayList, so the source's lists stay independent, though
     * their elements are shared. crossPagesNum is not copied.
     */
    fun copyFrom(stickerModel: StickerModel) {
        this.text = ArrayList()
        this.text.addAll(stickerModel.text)

        this.waterMarkStickers = ArrayList()
        this.waterMarkStickers.addAll(stickerModel.waterMarkStickers)

        this.bitmapStickers = ArrayList()
        this.bitmapStickers.addAll(stickerModel.bitmapStickers)

        this.floating = ArrayList()
        this.floating.addAll(stickerModel.floating)

        version = 2
    }

    /**
     * Appends in the given order, so text from the first model comes before text from the second.
     * An empty argument leaves everything unchanged, and version is never touched.
     */
    fun merge(stickerModelList: ArrayList<StickerModel>) {
        stickerModelList.forEach {
            this.text.addAll(it.text)
            this.floating.addAll(it.floating)
            this.bitmapStickers.addAll(it.bitmapStickers)
            this.waterMarkStickers.addAll(it.waterMarkStickers)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
