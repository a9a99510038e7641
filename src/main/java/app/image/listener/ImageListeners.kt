package app.image.listener

import com.facebook.imagepipeline.core.DefaultExecutorSupplier
import com.facebook.imagepipeline.core.ExecutorSupplier

/**
 * The image pipeline's threads: Fresco's pools, their decode pool as wide as the device's cores.
 */
object ImageListeners : ExecutorSupplier by DefaultExecutorSupplier(Runtime.getRuntime().availableProcessors())
