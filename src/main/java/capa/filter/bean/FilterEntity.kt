package capa.filter.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.lorvodex.android.avfoundation.entity.FilterType
import java.io.File

/**
 * A filter of the filter library: its names, category and weight for the tabs, its file
 * ([filter_url] downloaded to [filterPath]), its default strength and who made it
 * ([producerType] 0 official, 1 a user), how many use it, its preview images.
 * It travels in a Bundle as its JSON.
 */
class FilterEntity : Parcelable {
    var id: String = ""
    var cn_name: String = ""
    var en_name: String = ""
    var category_id: String? = null
    var category_weight: Int = 0
    var index: Int = 0
    var source_type: Int = FilterType.FILTER_TYPE_XHS.type
    var strength: Float = 1f
    var icon_url: String = ""
    var filter_url: String = ""
    var md5: String = ""
    var path: String = ""
    var filterPath: String? = null
    var filterDesc: String? = null
    var specialEffectImageUrl: String? = null
    var creatorId: String? = null
    var creatorName: String? = null
    var userImageUrl: String? = null
    var userCountDesc: String? = null
    var isCollected: Boolean = false
    var userCount: Int = 0
    var producerType: Int = 0
    var imageList: List<String>? = null
    var redPoint: Boolean = false

    /** Set when the filter was put into the edit's list from the filter library. */
    var isAdd: Boolean = false

    @Transient
    var downloading: Boolean = false

    fun getName(): String = cn_name

    /** Where the filter's file was downloaded to. */
    fun setLocalPath(path: String) {
        filterPath = path
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents(): Int = 0

    fun isAnimator(): Boolean = source_type == FilterType.FILTER_TYPE_ANIMATION.type

    fun isCollectionFilter(): Boolean = isCollected

    fun hasRedPoint(): Boolean = redPoint

    fun isDownloading(): Boolean = downloading

    /** A filter with a file to fetch whose file is not here yet (and not on its way). */
    fun needsDownload(): Boolean =
        filter_url.isNotEmpty() && !downloading && filterPath.let { it.isNullOrEmpty() || !File(it).exists() }

    /** A filter whose file has been fetched to this device. */
    fun isUsed(): Boolean = !filterPath.isNullOrEmpty() && File(filterPath!!).exists()

    fun clone(): FilterEntity = FilterEntity().also {
        it.id = id
        it.cn_name = cn_name
        it.en_name = en_name
        it.category_id = category_id
        it.category_weight = category_weight
        it.index = index
        it.source_type = source_type
        it.strength = strength
        it.icon_url = icon_url
        it.filter_url = filter_url
        it.md5 = md5
        it.path = path
        it.filterPath = filterPath
        it.filterDesc = filterDesc
        it.specialEffectImageUrl = specialEffectImageUrl
        it.creatorId = creatorId
        it.creatorName = creatorName
        it.userImageUrl = userImageUrl
        it.userCountDesc = userCountDesc
        it.isCollected = isCollected
        it.redPoint = redPoint
        it.isAdd = isAdd
        it.userCount = userCount
        it.producerType = producerType
        it.imageList = imageList
    }

    companion object CREATOR : Parcelable.Creator<FilterEntity> {
        override fun createFromParcel(source: Parcel): FilterEntity = Gson().fromJson(source.readString(), FilterEntity::class.java)

        override fun newArray(size: Int): Array<FilterEntity?> = arrayOfNulls(size)
    }
}
