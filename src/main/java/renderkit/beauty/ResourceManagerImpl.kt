/*
 * Forwards model and resource installs to the beauty engine by posting each call onto handler. The
 * engine work then runs on that handler's thread, in call order, rather than on the caller's
 * thread. Until handler is set, every request is dropped without error. The prefab flag is read on
 * the calling thread before anything is queued.
 */
package renderkit.beauty

import android.os.Handler
import com.lorvodex.graphic.XYBeautyEG
import renderkit.share.EngineConfig
import renderkit.share.ResourceManager
import renderkit.util.Logger

internal class ResourceManagerImpl(
    private val config: EngineConfig.Options,
    private val engine: XYBeautyEG
) : ResourceManager {
    companion object {
        private const val TAG = "ResourceManagerImpl"
    }

    /**
     * Must be assigned before any install call. While it is null, postToHandler discards the
     * block.
     */
    var handler: Handler? = null

    private fun postToHandler(runnable: () -> Unit) {
        handler?.post(runnable)
    }

    override fun installAIModel(modelName: String, modelPath: String) {
        postToHandler {
            Logger.error(TAG, "installAIModel modelName:$modelName  modelPath:$modelPath")
            engine.addWithSubModel(modelName, modelPath)
        }
    }

    override fun installPrefabResource(resPath: String) {
        // Checked at call time, so nothing is queued while prefabs are disabled.
        if (config.isPrefabEnabled()) {
            postToHandler {
                Logger.error(TAG, "installPrefabBasicResource resPath:$resPath")
                engine.setZeusPrefabPath(resPath, intArrayOf(0), 0.0f, -1.0f, false)
            }
        }
    }

    override fun installBodyModel(modelCategoryFlag: String, bodySegmentPath: String, isSync: Boolean) {
        postToHandler {
            Logger.error(TAG, "installBodyMode modelCategoryFlag:$modelCategoryFlag  bodySegmentPath:$bodySegmentPath isSync:$isSync")
            engine.loadBodyModelByPathAndFlag(bodySegmentPath, isSync, modelCategoryFlag)
        }
    }

    override fun installBeautyResource(resPath: String) {
        postToHandler {
            Logger.error(TAG, "installBeautyBasicResource resPath:$resPath")
            engine.setFeaturePath(0, 0, resPath)
        }
    }
}
