/*
 * Decides on a background thread whether to show a low-storage dialog, and keeps storage size
 * figures in shared volatile fields. checkAndShowHint builds an Observable from HintCheckEmitter.
 * The emitter clears the props directory and reloads the last check time. It emits false while the
 * interval has not passed or free space is above the threshold, and otherwise refreshes the stats
 * and emits true. HintDialogConsumer receives the result on the main thread. scheduleGetSize runs
 * refreshStats through GetSizeTask to fill the cache and draft sizes.
 */
package app.cache.manage

import app.resource.cache.ResourceCache
import app.cache.storage.StorageLogger
import util.storage.deleteFiles
import util.storage.getCacheSize
import util.storage.getCachedLong
import util.storage.getFileSizeByPath
import util.storage.hasReadWritePermission
import util.storage.isExternalStorageMounted
import lib.core.comm.ipc.ServiceLocator
import app.keyboard.StorageDirs
import app.common.utils.flags.FeatureFlags
import app.storage3.KeyValueStore
import xy.utils.device.FileUtils
import app.util.thread.ThreadUtils
import xy.utils.thread.task.PriorityRunnable
import com.uber.autodispose.AutoDispose
import services.capa.CapaService
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.io.File
import app.base.HostActivity

object StorageHintChecker {
    @Volatile
    var freeStorage: Long = 0L
    @Volatile
    var totalStorage: Long = 0L
    @Volatile
    var cacheSize: Long = 0
    @Volatile
    var totalCacheSize: Long = 0
    @Volatile
    var draftSize: Long = 0L
    var lastCheckTime: Long = 0L

    val LOCAL_DRAFT_PATH: String by lazy {
        StorageDirs.getDirOrNull("capa")?.absolutePath
            ?: StorageDirs.getDir("capa").absolutePath
    }

    val PROPERS_PATH: String by lazy {
        StorageDirs.getDirOrNull("props")?.absolutePath
            ?: StorageDirs.getDir("props").absolutePath
    }

    // The configured threshold is capped unless the flag is on
    val hint_space_not_enough_threshold: Long by lazy {
        // The stored value is in MiB, so 500 becomes 524,288,000 bytes, which is under the cap and
        // kept.
        val sizeThreshold = getCachedLong(KEY_HINT_SPACE_NOT_ENOUGH_THRESHOLD, DEFAULT_HINT_SPACE_NOT_ENOUGH_THRESHOLD) * M
        if (FeatureFlags.isEnabled() || sizeThreshold <= MAX_HINT_SPACE_NOT_ENOUGH_THRESHOLD) return@lazy sizeThreshold
        MAX_HINT_SPACE_NOT_ENOUGH_THRESHOLD
    }

    // The configured interval is at least a week unless the flag is on
    val hint_space_not_enough_interval: Long by lazy {
        // The stored value is in days, so 3 becomes 259,200,000 ms, which is raised to a week
        // unless the flag is on; the default 0 also becomes a week.
        val interval = getCachedLong(KEY_HINT_SPACE_NOT_ENOUGH_INTERVAL, DEFAULT_HINT_SPACE_NOT_ENOUGH_INTERVAL) * DAY
        if (FeatureFlags.isEnabled() || interval >= MIN_HINT_SPACE_NOT_ENOUGH_INTERVAL) return@lazy interval
        MIN_HINT_SPACE_NOT_ENOUGH_INTERVAL
    }

    const val LAST_CHECK_TIME = "last_check_time"
    const val KEY_HINT_SPACE_NOT_ENOUGH_THRESHOLD = "android_hint_space_not_enough_threshold"
    const val KEY_HINT_SPACE_NOT_ENOUGH_INTERVAL = "android_hint_space_not_enough_interval"
    const val DEFAULT_HINT_SPACE_NOT_ENOUGH_INTERVAL = 0L
    const val MAX_HINT_SPACE_NOT_ENOUGH_THRESHOLD = 10L * 1024 * 1024 * 1000
    const val DEFAULT_HINT_SPACE_NOT_ENOUGH_THRESHOLD = 0L
    const val MIN_HINT_SPACE_NOT_ENOUGH_INTERVAL = 7L * 24 * 60 * 60 * 1000
    const val M = 1048576L
    const val DAY: Long = 86400000

    private fun readLastCheckTime() {
        lastCheckTime = KeyValueStore.getDefault().getLong(LAST_CHECK_TIME, 0L)
    }

    fun checkAndShowHint(activity: HostActivity) {
        // Without mounted external storage or read/write permission, no check runs and nothing is
        // emitted.
        if (!isExternalStorageMounted() || !hasReadWritePermission) return

        // Errors thrown in the emitter reach StorageLogger instead of the dialog consumer, and
        // AutoDispose ends the stream with the activity.
        Observable.create(HintCheckEmitter)
            .subscribeOn(ThreadUtils.backgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Boolean>(activity))
            .subscribe(
                HintDialogConsumer(activity),
                FunctionConsumer2 { throwable: Throwable -> StorageLogger.logError(throwable) }
            )
    }

    fun scheduleGetSize() {
        ThreadUtils.execute(GetSizeTask("getSize"))
    }

    fun refreshStats() {
        // Free and total storage are read here only while freeStorage is still 0, so later calls
        // reuse the values the emitter stored. A null result becomes Long.MAX_VALUE, which can
        // never fall under the threshold.
        if (freeStorage == 0L) {
            freeStorage = FileUtils.getFreeStorage() ?: Long.MAX_VALUE
            totalStorage = FileUtils.getTotalStorage() ?: Long.MAX_VALUE
        }
        cacheSize = getFileSizeByPath(ResourceCache.DEFAULT_RES_CACHE_PATH)
        val dyDraftSize = ServiceLocator
            .getService(CapaService::class.java)
            ?.getAllDraftSizeSync()
        // If the service is absent or returns null, the previous draftSize is kept; a negative
        // size is clamped to 0.
        if (dyDraftSize != null) {
            draftSize = dyDraftSize
            if (draftSize < 0) {
                draftSize = 0L
            }
        }
        totalCacheSize = getCacheSize()
    }

    class GetSizeTask(name: String) : PriorityRunnable(name) {
        override fun execute() {
            refreshStats()
        }
    }

    // Emits true when the check interval has passed and free space is below the threshold
    private object HintCheckEmitter : ObservableOnSubscribe<Boolean> {
        override fun subscribe(emitter: ObservableEmitter<Boolean>) {
            deleteFiles(File(PROPERS_PATH))
            readLastCheckTime()

            // When no time was ever stored, lastCheckTime is 0, the elapsed time is the whole
            // current time, and the check proceeds.
            if (System.currentTimeMillis() - lastCheckTime <=
                hint_space_not_enough_interval
            ) {
                emitter.onNext(false)
                return
            }
            freeStorage = FileUtils.getFreeStorage() ?: Long.MAX_VALUE
            totalStorage = FileUtils.getTotalStorage() ?: Long.MAX_VALUE

            if (freeStorage > StorageHintChecker.hint_space_not_enough_threshold) {
                emitter.onNext(false)
                return
            }
            refreshStats()
            emitter.onNext(true)
        }
    }

    class HintDialogConsumer(
        private val activity: HostActivity
    ) : Consumer<Boolean> {
        override fun accept(showDialog: Boolean) {
            if (!showDialog) return
            // The time is saved only when the dialog is shown, so the interval counts from the
            // last shown hint and not from the last check.
            KeyValueStore.getDefault().putLong(LAST_CHECK_TIME, System.currentTimeMillis())
            lastCheckTime = KeyValueStore.getDefault().getLong(LAST_CHECK_TIME, 0L)
            CropEditController().showDialog(activity)
        }
    }
}
