/*
 * Holds one comment of a thread, with its parent, target and sub-comments, read from JSON by Gson
 * through the SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel writes nested comments recursively into the same parcel, and CommentCreator reads
 * every field back in exactly that order, so the two must change together. The two spannable
 * fields are marked Transient, so Gson skips them, but they are still parceled.
 */
package app.entities2

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class CommentBean(
    var parentComment: CommentBean? = null,
    var content: String = "",
    @SerializedName("create_time")
    val time: String = "",
    val user: User2 = User2(),
    val id: String = "",
    @SerializedName("is_liked")
    var isLiked: Boolean = false,
    @SerializedName("like_count")
    var likeCount: Int = 0,
    @SerializedName("sub_comments")
    var subComments: List<CommentBean> = mutableListOf(),
    @SerializedName("target_comment")
    val targetComment: CommentBean? = null,
    @SerializedName("sub_comment_count")
    var subCommentCount: Int = 0,
    @SerializedName("show_tags")
    val showTag: List<String> = listOf(),
    @SerializedName("track_id")
    val trackId: String = "",
    @SerializedName("at_users")
    val ats: List<AtUser> = listOf(),
    @SerializedName("cursor_score")
    val cursorScore: String = "",
    @Transient var parseTimeStr: SpannableStringBuilder = SpannableStringBuilder(""),
    @Transient var richContent: SpannableStringBuilder = SpannableStringBuilder(""),
): Parcelable {

    // Not part of the constructor, so it is left out of equals, hashCode, toString, copy and parceling
    @Transient var mCommentType: Int = 0

    /**
     * COMMENT_TYPE_NORMAL equals mCommentType's default of 0, so a freshly built or unparceled
     * bean counts as normal.
     */
    companion object {
        const val COMMENT_TYPE_NORMAL = 0
        const val COMMENT_TYPE_DETAIL_TOP = 1
        const val COMMENT_TYPE_DETAIL_SUB = 2
        const val COMMENT_TYPE_IS_AUTHOR = "is_author"
        const val COMMENT_TYPE_VIEW_FPLLOW = "view_follow"
        const val COMMENT_TYPE_AUTHOR_LIKED = "author_liked"
        const val COMMENT_TYPE_AUTHOR_IRON_FANS = "author_iron_fans"

        @JvmField
        val CREATOR = CommentCreator()
    }

    /**
     * Gives an empty string when there is no parent, so callers cannot tell a missing parent from
     * a parent whose id is empty.
     */
    fun getParentCommentId(): String {
        return parentComment?.id ?: ""
    }

    fun getTargetCommentId(): String {
        return targetComment?.id ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable nested comment is preceded by a 1 or 0 presence flag, and each list by its
     * size. For example, two sub-comments write 2 and then each comment in full, recursively.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        parentComment.let {
            if (it != null) {
                writeInt(1)
                it.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
        }
        writeString(content)
        writeString(time)
        user.writeToParcel(dest, 0)
        writeString(id)
        writeInt(if (isLiked) 1 else 0)
        writeInt(likeCount)
        // This is the size of the loaded list, not subCommentCount, which is written separately
        // below.
        writeInt(subComments.size)
        for (ele in subComments) {
            ele.writeToParcel(dest, 0)
        }
        targetComment.let {
            if (it != null) {
                writeInt(1)
                it.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
        }
        writeInt(subCommentCount)
        writeStringList(showTag)
        writeString(trackId)
        writeInt(ats.size)
        for (ele in ats) {
            ele.writeToParcel(dest, 0)
        }
        writeString(cursorScore)
        // Spannables go through writeValue and the reader wraps readValue back in a
        // SpannableStringBuilder; mCommentType is not written and comes back as 0.
        writeValue(parseTimeStr)
        writeValue(richContent)

    }

    class CommentCreator : Parcelable.Creator<CommentBean> {
        override fun createFromParcel(source: Parcel): CommentBean {
            // Zero means null. Any other value makes the reader parse a nested comment from the
            // same parcel.
            val parentCommentNullFlag = source.readInt()
            val parentComment = if (parentCommentNullFlag == 0) null else CommentBean.CREATOR.createFromParcel(source)
            // The !! throws if the parcel holds a null string here. writeToParcel only writes
            // non-null properties in these slots.
            val content = source.readString()!!
            val time = source.readString()!!
            val user = User2.CREATOR.createFromParcel(source)
            val id = source.readString()!!
            val isLiked = source.readInt() != 0
            val likeCount = source.readInt()
            val subCommentsSize = source.readInt()
            val subComments = mutableListOf<CommentBean>()
            // Reads exactly the number of entries the writer recorded, so a size of 0 gives an
            // empty mutable list.
            for (i in 0 until subCommentsSize) {
                subComments.add(CommentBean.CREATOR.createFromParcel(source))
            }
            val targetCommentNullFlag = source.readInt()
            val targetComment = if (targetCommentNullFlag == 0) null else CommentBean.CREATOR.createFromParcel(source)
            val subCommentCount = source.readInt()
            // Pairs with writeStringList in the writer and keeps the tags in their order.
            val showTag = source.createStringArrayList()!!
            val trackId = source.readString()!!
            val atSize = source.readInt()
            val ats = mutableListOf<AtUser>()
            for (i in 0 until atSize) {
                ats.add(AtUser.CREATOR.createFromParcel(source))
            }
            val cursorScore = source.readString()!!
            // readValue can return null, which falls back to empty text. The result is always
            // wrapped in a new SpannableStringBuilder.
            val parseTimeStr =
                    SpannableStringBuilder(source.readValue(SpannableStringBuilder::class.java.classLoader) as CharSequence? ?: "")
            val richContent =
                    SpannableStringBuilder(source.readValue(SpannableStringBuilder::class.java.classLoader) as CharSequence? ?: "")
            // The arguments are positional and must follow the constructor's order. mCommentType
            // is not passed, so it resets to 0.
            return CommentBean(
                parentComment,
                content,
                time,
                user,
                id,
                isLiked,
                likeCount,
                subComments,
                targetComment,
                subCommentCount,
                showTag,
                trackId,
                ats,
                cursorScore,
                parseTimeStr,
                richContent,
            )
        }

        /**
         * Android uses this to allocate arrays of beans, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<CommentBean?> = arrayOfNulls(size)

    }
}
