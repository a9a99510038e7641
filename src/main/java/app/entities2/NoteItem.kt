package app.entities2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A note of the feeds and the note page: an image note ("normal") or a video note ("video"), its
 * author, counts, images, video and share info. The counts and flags change as the user engages.
 */
data class NoteItem(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val desc: String = "",
    var user: User2 = User2(),
    @SerializedName("track_id")
    val trackId: String = "",
    // The feed's paging cursor of this note: the next page starts after it.
    @SerializedName("cursor_score")
    val cursorScore: String = "",
    var liked: Boolean = false,
    @SerializedName("liked_count")
    var likedCount: Int = 0,
    var collected: Boolean = false,
    @SerializedName("collected_count")
    var collectedCount: Int = 0,
    @SerializedName("comments_count")
    var commentsCount: Int = 0,
    @SerializedName("share_count")
    var shareCount: Int = 0,
    val image: ImageBean = ImageBean(),
    @SerializedName("images_list")
    val imageList: ArrayList<ImageBean> = arrayListOf(),
    val video: VideoInfo = VideoInfo(),
    @SerializedName("share_info")
    val shareInfo: ShareInfo = ShareInfo(),
    @SerializedName("illegal_info")
    val illegalInfo: IllegalInfo = IllegalInfo(),
    // Where playback of the video stopped, in milliseconds, kept while the note stays loaded; -1 when none is kept.
    var curVideoPosition: Long = -1
) : Parcelable {

    val noteType: String
        get() = type

    /**
     * The height over the width of the image at [index], or 0 when it has no size.
     */
    fun getImageActualRation(index: Int): Float {
        val image = imageList.getOrNull(index) ?: return 0f
        return if (image.width != 0) image.height.toFloat() / image.width else 0f
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(desc)
        user.writeToParcel(parcel, flags)
        parcel.writeString(trackId)
        parcel.writeInt(if (liked) 1 else 0)
        parcel.writeInt(likedCount)
        parcel.writeInt(if (collected) 1 else 0)
        parcel.writeInt(collectedCount)
        parcel.writeInt(commentsCount)
        parcel.writeInt(shareCount)
        image.writeToParcel(parcel, flags)
        parcel.writeInt(imageList.size)
        imageList.forEach { it.writeToParcel(parcel, flags) }
        video.writeToParcel(parcel, flags)
        shareInfo.writeToParcel(parcel, flags)
        parcel.writeInt(illegalInfo.status)
        parcel.writeString(illegalInfo.desc)
        parcel.writeLong(curVideoPosition)
    }

    override fun describeContents(): Int = 0

    companion object {

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoteItem> {
            override fun createFromParcel(parcel: Parcel) = NoteItem(
                id = parcel.readString() ?: "",
                type = parcel.readString() ?: "",
                title = parcel.readString() ?: "",
                desc = parcel.readString() ?: "",
                user = User2.CREATOR.createFromParcel(parcel),
                trackId = parcel.readString() ?: "",
                liked = parcel.readInt() != 0,
                likedCount = parcel.readInt(),
                collected = parcel.readInt() != 0,
                collectedCount = parcel.readInt(),
                commentsCount = parcel.readInt(),
                shareCount = parcel.readInt(),
                image = ImageBean.CREATOR.createFromParcel(parcel),
                imageList = ArrayList<ImageBean>().apply { repeat(parcel.readInt()) { add(ImageBean(parcel)) } },
                video = VideoInfo.CREATOR.createFromParcel(parcel),
                shareInfo = ShareInfo.CREATOR.createFromParcel(parcel),
                illegalInfo = IllegalInfo(parcel.readInt(), parcel.readString() ?: ""),
                curVideoPosition = parcel.readLong()
            )

            override fun newArray(size: Int): Array<NoteItem?> = arrayOfNulls(size)
        }
    }
}
