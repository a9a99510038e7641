/*
 * Holds a user record whose fields Gson fills from the JSON keys in the annotations, and which can
 * be written to and rebuilt from an Android Parcel. updateFollowStatus moves the follow code
 * between its four values. writeToParcel and UserCreator.createFromParcel must handle the same
 * fields in the same order. Each list goes out as a count and then each element, so Tag and
 * NoteItem must read back exactly what they write.
 */
package app.entities2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class User2 (
    @SerializedName("user_id")
    val id: String = "",

    @SerializedName("cursor_score")
    var cursor: String = "",

    @SerializedName("fans_count")
    val fansCount: Int = 0,

    var followed: Boolean = false,

    @SerializedName("image")
    val image: String ="",

    @SerializedName("image_big")
    val imageLarge: String ="",

    val follows: Int = 0,

    @SerializedName("user_name")
    val nickname: String  = "",

    val desc: String ="",

    @SerializedName("follow_status")
    var fstatus: Int = 0, // 0-未关注 1-互关 2-已关注 3-粉丝

    @SerializedName("sub_title")
    val subTitle: String = "",

    val tags: ArrayList<Tag> = ArrayList(),

    @SerializedName("showcase")
    var showcase: List<NoteItem> = ArrayList()

): Parcelable {

    /**
     * Following turns 0 into 2 and 3 into 1, and unfollowing turns 1 into 3 and 2 into 0. Any
     * other code stays as it is, so following a user already at 1 leaves 1. The followed flag is
     * not changed here.
     */
    fun updateFollowStatus(isFollow: Boolean) {
        fstatus = if (isFollow) {
            when (fstatus) {
                0 -> {
                    2
                }
                3 -> {
                    1
                }
                else -> {
                    fstatus
                }
            }
        } else {
            when (fstatus) {
                1 -> {
                    3
                }
                2 -> {
                    0
                }
                else -> {
                    fstatus
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "User(id=$id, cursor=$cursor, fansCount=$fansCount, followed=$followed, image=$image, imageLarge=$imageLarge, follows=$follows, nickname=$nickname, desc=$desc, fstatus=$fstatus, subTitle=$subTitle, tags=$tags, showcase=$showcase)"
    }

    /**
     * The order here must match createFromParcel; changing only one side would shift every later
     * read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cursor)
        parcel.writeInt(fansCount)
        // The Boolean goes out as 1 or 0 and comes back as true for any nonzero value.
        parcel.writeInt(if (followed) 1 else 0)
        parcel.writeString(image)
        parcel.writeString(imageLarge)
        parcel.writeInt(follows)
        parcel.writeString(nickname)
        parcel.writeString(desc)
        parcel.writeInt(fstatus)
        parcel.writeString(subTitle)
        // This count tells the reader how many Tag records follow before the showcase count.
        parcel.writeInt(tags.size)
        tags.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(showcase.size)
        showcase.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static field, which is how Android looks up a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User2> = UserCreator()
    }

    class UserCreator : Parcelable.Creator<User2> {
        override fun createFromParcel(parcel: Parcel): User2 {
            // The !! expects a non-null string, which writeToParcel writes from non-null
            // properties.
            val id = parcel.readString()!!
            val cursor = parcel.readString()!!
            val fansCount = parcel.readInt()
            val followed = parcel.readInt() != 0
            val image = parcel.readString()!!
            val imageLarge = parcel.readString()!!
            val follows = parcel.readInt()
            val nickname = parcel.readString()!!
            val desc = parcel.readString()!!
            val fstatus = parcel.readInt()
            val subTitle = parcel.readString()!!
            val tagsSize = parcel.readInt()
            val tags = ArrayList<Tag>(tagsSize)
            repeat(tagsSize) {
                tags.add(Tag.CREATOR.createFromParcel(parcel))
            }
            val showCaseSize = parcel.readInt()
            val showCase = ArrayList<NoteItem>(showCaseSize)
            repeat(showCaseSize) {
                showCase.add(NoteItem.CREATOR.createFromParcel(parcel))
            }
            // The arguments are positional, so they must stay in the data class's parameter order.
            return User2(id,  cursor,  fansCount,  followed,  image,  imageLarge,  follows,  nickname,  desc, fstatus,  subTitle,  tags,  showCase)
        }

        override fun newArray(size: Int): Array<User2?> {
            return arrayOfNulls(size)
        }
    }
}
