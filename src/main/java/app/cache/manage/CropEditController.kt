package app.cache.manage

import androidx.appcompat.app.AlertDialog
import app.base.HostActivity
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.resource_library.R
import util.storage.formatSize

/**
 * The hint that the device runs short of space: shows what the app's cache and drafts take, and
 * offers the disk cache screen.
 */
class CropEditController {

    fun showDialog(activity: HostActivity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.resource_space_not_enough_title)
            .setMessage(activity.getString(R.string.resource_space_not_enough_message,
                formatSize(StorageHintChecker.freeStorage), formatSize(StorageHintChecker.totalCacheSize)))
            .setPositiveButton(R.string.resource_space_not_enough_clean) { _, _ ->
                Routers.build(CACHE_MANAGE_PAGE).open(activity)
            }
            .setNegativeButton(R.string.resource_space_not_enough_cancel, null)
            .show()
    }

    companion object {
        private const val CACHE_MANAGE_PAGE = "xhsdiscover://resource_cache_manage"
    }
}
