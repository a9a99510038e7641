/*
 * Holds one navigation entry that Gson fills from JSON through the SerializedName keys and that
 * Android passes between components as a Parcelable. writeToParcel and the nested creator must
 * handle the same fields in the same order, so a field added or moved in one method must be
 * matched in the other.
 */
package app.entities2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**每一个导航项*/
class NavigationItem : Parcelable {
    @SerializedName("level")
    var level = 0

    @SerializedName("id")
    var id: String = ""

    @SerializedName("icon")
    var icon: String = ""

    @SerializedName("icon_name")
    var iconName: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("target_id")
    var targetId: String = ""

    @SerializedName("sub_name")
    var subNames: String = ""

    @SerializedName("sub_items")
    var subItems: List<String> = emptyList()

    /**下面两个属性都是客户端自行添加，服务端无*/

    /**业态屏二级目录标题*/
    var title: String = ""


    /**业态屏三级目录是否有报表*/
    var isReportLevelTwo = false

    override fun describeContents(): Int = 0

    // A presence marker is written first, followed by every property value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeInt(level)
        parcel.writeString(id)
        parcel.writeString(icon)
        parcel.writeString(iconName)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(targetId)
        parcel.writeString(subNames)
        // If the list read back is null, the creator replaces it with emptyList.
        parcel.writeStringList(subItems)
        parcel.writeString(title)
        // The Boolean is stored as 1 or 0, and the creator reads any nonzero value as true.
        parcel.writeInt(if (isReportLevelTwo) 1 else 0)
    }

    class NavigationItemCreator : Parcelable.Creator<NavigationItem> {
        override fun createFromParcel(parcel: Parcel): NavigationItem? {
            // Any nonzero marker yields a new item filled from the values written after it;
            // a zero marker yields null.
            return if (parcel.readInt() != 0) NavigationItem().apply {
                level = parcel.readInt()
                // readString may return null, so each string field falls back to "" and stays
                // non-null.
                id = parcel.readString() ?: ""
                icon = parcel.readString() ?: ""
                iconName = parcel.readString() ?: ""
                name = parcel.readString() ?: ""
                type = parcel.readString() ?: ""
                targetId = parcel.readString() ?: ""
                subNames = parcel.readString() ?: ""
                subItems = parcel.createStringArrayList() ?: emptyList()
                title = parcel.readString() ?: ""
                isReportLevelTwo = parcel.readInt() != 0
            } else null
        }

        /**
         * Returns an array of the requested size with every slot null, so size 3 gives three
         * nulls.
         */
        override fun newArray(size: Int): Array<NavigationItem?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android's Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR = NavigationItemCreator()
    }
}
