package app.entities2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson reads either the main or the alternate key into image and link, and writes only the main
 * key; every field has a default, so missing JSON keys fall back to empty values.
 */
data class ShareInfo(
    val content: String = "",
    @SerializedName(value = "image", alternate = ["imageurl"])
    val image: String = "",
    val innerLink: String = "",
    @SerializedName(value = "link", alternate = ["linkurl"])
    val link: String = "",
    val title: String = "",
    @SerializedName("function_entries")
    val functionEntries: ArrayList<ShareEntry> = arrayListOf(),
    @SerializedName("share_entries")
    val shareEntries: ArrayList<ShareEntry> = arrayListOf(),
    @SerializedName("mini_program_info")
    val shareProgramInfo: MiniProgramInfo2 = MiniProgramInfo2(),
    var type: String = "",
    var shareTypes: Array<String>? = null
) : Parcelable {

    /**
     * Fields are written in a fixed order that createFromParcel must read back in exactly the same
     * order, or later values are misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(image)
        parcel.writeString(innerLink)
        parcel.writeString(link)
        parcel.writeString(title)
        // The count goes before the entries so the reader knows how many ShareEntry records to
        // read, for example 2 followed by two records.
        parcel.writeInt(functionEntries.size)
        for (p in functionEntries) {
            p.writeToParcel(parcel, 0)
        }
        parcel.writeInt(shareEntries.size)
        for (p in shareEntries) {
            p.writeToParcel(parcel, 0)
        }
        shareProgramInfo.writeToParcel(parcel, 0)
        parcel.writeString(type)
        // shareTypes may be null; writeStringArray records that, and createStringArray then
        // returns null.
        parcel.writeStringArray(shareTypes)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ShareInfoCreator : Parcelable.Creator<ShareInfo> {

        override fun createFromParcel(parcel: Parcel): ShareInfo {
            // Each string field is non-null when written, so the non-null assertions hold for
            // parcels produced by writeToParcel.
            return ShareInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<ShareEntry>(count).apply {
                        repeat(count) {
                            add(ShareEntry.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<ShareEntry>(count).apply {
                        repeat(count) {
                            add(ShareEntry.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                MiniProgramInfo2.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.createStringArray()
            )
        }

        override fun newArray(size: Int): Array<ShareInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = ShareInfoCreator()
    }
}
