/*
 * Carries the data of a tapped sticker as a mutable Parcelable and converts it to and from a
 * FloatingStickModel, which nests one StickModelData inside a StickModelList. toMeldeBexModel
 * spreads the flat fields into that nested shape, and fromMeldeBexModel reads them back through
 * stickModelGroup.stickModelData. Neither converter touches noteId. writeToParcel and CREATOR must
 * keep the same field order after the leading marker int.
 */
package tags.address

import android.os.Parcel
import android.os.Parcelable
import app.sticker.FloatingStickModel
import app.sticker.ImageTag
import app.sticker.StickModelData
import lib.capa.tags.sticker.model.StickModelList

open class StickerClickEvent: Parcelable {

    /**
     * Non-null, unlike most fields; createFromParcel substitutes "" when a null string is read
     * back for id, type or noteId.
     */
    var id : String = ""

    var type: String = ""

    var name: String? = ""

    var subtitle: String? = ""

    var link: String? = ""

    var image: String? = ""

    /**
     * Not copied by either converter and not included in toString, so it keeps -1 after
     * fromMeldeBexModel.
     */
    var parentId:Int = -1

    /**
     * Carried only through the parcel: neither converter copies it and toString leaves it out.
     */
    var noteId:String = ""

    var exchange: String? = ""

    var number: Int = 0

    /**
     * Becomes the popup info of the FloatingStickModel and travels through the parcel as a nested
     * Parcelable.
     */
    var popzi: ImageTag? = null

    override fun toString(): String {
        return "CapaStickerClickEvent(id='$id', type='$type', name=$name, subtitle=$subtitle, link=$link, image=$image, exchange=$exchange, number=$number, popzi=$popzi)"
    }

    /**
     * Builds a group holding exactly one StickModelData, the shape that fromMeldeBexModel
     * reads back.
     */
    fun toMeldeBexModel(): FloatingStickModel {
        val meldeBexModel = FloatingStickModel()
        meldeBexModel.setType(this.type)
        // popzi may be null here; it is passed on unchanged.
        meldeBexModel.setPopupInfo(this.popzi)

        val stickerModelGroup = StickModelList()
        val stickerModel = StickModelData()

        stickerModel.setId(id)
        stickerModel.setName(name)
        stickerModel.subtitle = subtitle
        stickerModel.setLink(link)
        stickerModel.setImage(image)
        stickerModel.setExchange(exchange)
        stickerModel.setNumber(this.number)

        stickerModelGroup.addStickModelData(stickerModel)

        meldeBexModel.setStickModelGroup(stickerModelGroup)
        return meldeBexModel
    }

    override fun describeContents(): Int {
        // Zero flags that no file descriptors are written.
        return 0
    }

    // A presence marker is written, then every field
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a nonzero marker so createFromParcel returns an instance rather than null.
        parcel.writeInt(1)
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        parcel.writeString(link)
        parcel.writeString(image)
        // parentId sits between image and noteId; moving it here without moving the matching
        // readInt in createFromParcel would shift every later field.
        parcel.writeInt(parentId)
        parcel.writeString(noteId)
        parcel.writeString(exchange)
        parcel.writeInt(number)
        // A null popzi is written as a null marker by Parcel, and readParcelable then returns
        // null.
        parcel.writeParcelable(popzi, flags)
    }

    /**
     * The no-argument constructor leaves every field at its default; CREATOR and fromMeldeBexModel
     * both start from it.
     */
    constructor()

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StickerClickEvent> = object : Parcelable.Creator<StickerClickEvent> {

            override fun createFromParcel(parcel: Parcel): StickerClickEvent? {
                // Zero means null was written; any other value yields an event read back in the
                // order writeToParcel wrote it.
                if (parcel.readInt() == 0) return null
                return StickerClickEvent().apply {
                    // The elvis fallbacks apply only to the non-null properties; nullable ones
                    // keep a null read as null.
                    id = parcel.readString() ?: ""
                    type = parcel.readString() ?: ""
                    name = parcel.readString()
                    subtitle = parcel.readString()
                    link = parcel.readString()
                    image = parcel.readString()
                    parentId = parcel.readInt()
                    noteId = parcel.readString() ?: ""
                    exchange = parcel.readString()
                    number = parcel.readInt()
                    // ImageTag's class loader is used so the nested Parcelable's class can be
                    // resolved.
                    popzi = parcel.readParcelable(ImageTag::class.java.classLoader)
                }
            }

            override fun newArray(size: Int): Array<StickerClickEvent?> {
                // Array of nulls, matching the nullable element type that createFromParcel can
                // return.
                return arrayOfNulls(size)
            }
        }

        // noteId keeps "" because nothing here sets it.
        fun fromMeldeBexModel(meldeBexModel: FloatingStickModel): StickerClickEvent {
            val event = StickerClickEvent()

            event.id = meldeBexModel.stickModelGroup.stickModelData.getId()
            event.type = meldeBexModel.getType()

            event.link = meldeBexModel.stickModelGroup.stickModelData.link
            event.image = meldeBexModel.stickModelGroup.stickModelData.image
            event.name = meldeBexModel.stickModelGroup.stickModelData.name
            event.subtitle = meldeBexModel.stickModelGroup.stickModelData.subtitle
            event.number = meldeBexModel.stickModelGroup.stickModelData.number
            event.exchange = meldeBexModel.stickModelGroup.stickModelData.exchange
            event.popzi = meldeBexModel.getPopupInfo()
            return event
        }
    }
}
