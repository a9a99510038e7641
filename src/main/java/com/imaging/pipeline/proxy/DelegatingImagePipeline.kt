/*
 * Forwards image fetches, prefetches, the bitmap cache lookup and the config to another
 * ImagePipeline that is already built, while the constructor's other parts go to the superclass.
 * Only the six overridden methods reach the delegate. Any other ImagePipeline method runs on the
 * superclass with the parts given here, so its caches may not be the ones the delegate fills.
 */
package com.imaging.pipeline.proxy

import android.net.Uri
import com.facebook.cache.common.CacheKey
import com.facebook.callercontext.CallerContextVerifier
import com.facebook.common.internal.Supplier
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.cache.CacheKeyFactory
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.core.ImagePipelineConfigInterface
import com.facebook.imagepipeline.core.ProducerSequenceFactory
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.listener.RequestListener2
import com.facebook.imagepipeline.producers.ThreadHandoffProducerQueue
import com.facebook.imagepipeline.request.ImageRequest

/**
 * An image pipeline that hands the app's calls on to another pipeline (the one its factory built);
 * the pipeline parts given to it besides are its own, as Fresco's pipeline takes them.
 */
class DelegatingImagePipeline(
    private val delegate: ImagePipeline,
    producerSequenceFactory: ProducerSequenceFactory?,
    requestListeners: Set<RequestListener>,
    requestListener2s: Set<RequestListener2>,
    isPrefetchEnabledSupplier: Supplier<Boolean>?,
    bitmapMemoryCache: MemoryCache<CacheKey, CloseableImage>?,
    encodedMemoryCache: MemoryCache<CacheKey, PooledByteBuffer>?,
    mainBufferedDiskCache: BufferedDiskCache?,
    smallImageBufferedDiskCache: BufferedDiskCache?,
    cacheKeyFactory: CacheKeyFactory?,
    threadHandoffProducerQueue: ThreadHandoffProducerQueue?,
    suppressBitmapPrefetchingSupplier: Supplier<Boolean>?,
    lazyDataSource: Supplier<Boolean>?,
    callerContextVerifier: CallerContextVerifier?,
    config: ImagePipelineConfigInterface?
) : ImagePipeline(
    producerSequenceFactory, requestListeners, requestListener2s, isPrefetchEnabledSupplier, bitmapMemoryCache,
    encodedMemoryCache, mainBufferedDiskCache, smallImageBufferedDiskCache, cacheKeyFactory, threadHandoffProducerQueue,
    suppressBitmapPrefetchingSupplier, lazyDataSource, callerContextVerifier, config
) {

    /**
     * Decoding, caching and request listeners are the delegate's, and the caller closes the
     * references the returned data source yields.
     */
    override fun fetchDecodedImage(imageRequest: ImageRequest?, callerContext: Any?): DataSource<CloseableReference<CloseableImage>> =
        delegate.fetchDecodedImage(imageRequest, callerContext)

    /**
     * The undecoded bytes come from the delegate's own pipeline, not from the encoded cache given
     * to the constructor.
     */
    override fun fetchEncodedImage(imageRequest: ImageRequest?, callerContext: Any?): DataSource<CloseableReference<PooledByteBuffer>> =
        delegate.fetchEncodedImage(imageRequest, callerContext)

    /**
     * The Void result only reports when the delegate's disk prefetch finishes or fails.
     */
    override fun prefetchToDiskCache(imageRequest: ImageRequest?, callerContext: Any?): DataSource<Void> =
        delegate.prefetchToDiskCache(imageRequest, callerContext)

    /**
     * Checks the delegate's bitmap cache, the one that fetchDecodedImage fills, not the cache
     * passed to the superclass.
     */
    override fun isInBitmapMemoryCache(uri: Uri?): Boolean = delegate.isInBitmapMemoryCache(uri)

    /**
     * Returns the delegate's cache for the same reason, so callers that inspect or clear it act on
     * the images that are actually served.
     */
    override fun getBitmapMemoryCache(): MemoryCache<CacheKey, CloseableImage> = delegate.bitmapMemoryCache

    /**
     * Returns the delegate's config, not the one handed to the superclass.
     */
    override fun getConfig(): ImagePipelineConfigInterface = delegate.config
}
