/*
 * Pairs a FilterEntity with list-item state such as selection, download status and strength, and
 * offers checks for special filters and categories.
 */
package app.bgm

import capa.filter.bean.FilterEntity

data class FilterStatusEntity(
    val filterEntity: FilterEntity,
    var isSelected: Boolean = false,
    var downloadStatus: DownloadStatus = DownloadStatus.UNDOWNLOAD,
    var currentStrength: Float = 1.0F,
    var isShowGroupLine: Boolean = false,
    var isFirst: Boolean = false,
    var updateTime: Long = 0
) {
    /**
     * These copy the entity's values once at construction, so later changes to filterEntity are
     * not reflected here.
     */
    var filterID = filterEntity.id;
    var name = filterEntity.getName();
    var isAnimatorFilter = filterEntity.isAnimator();
    var recommendStrength = filterEntity.strength;
    var categoryId = filterEntity.category_id;
    var iconUrl: String = filterEntity.icon_url;

    /**
     * downloadStatus is not updated automatically; call this after the entity's resources change.
     */
    fun refreshDownloadStatus(){
        downloadStatus = calculateDownloadStatus()
    }

    // Derives the status from the entity's local resource state
    fun calculateDownloadStatus(): DownloadStatus {
        // This is checked first, so an entity that both needs download and is downloading yields
        // UNDOWNLOAD.
        if (filterEntity.needsDownload()) {
            return DownloadStatus.UNDOWNLOAD
        } else if (filterEntity.isDownloading()) {
            return DownloadStatus.DOWNLOADING
        } else {
            return DownloadStatus.DOWNLOADED
        }
    }

    fun isRegularSource(): Boolean {
        // Any other source_type, including 0, counts as regular.
        return filterEntity.source_type != 10
    }

    fun isNoneFilter(): Boolean {
        return filterID == "none_filter"
    }

    fun isTemporaryCategory(): Boolean {
        return categoryId == "临时"
    }

}
