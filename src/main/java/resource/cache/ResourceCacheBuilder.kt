/*
 * Builds a read-through cache over a remote Observable. The builder collects a name, which
 * defaults to the type's name, and a source; build() pairs them with a disk Cache for the type.
 * The cache emits a kept value before the fetch result, and each fetched value updates both the
 * memory copy and the disk entry under that name.
 */
package resource.cache

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type

/**
 * Builds a [ResourceCache] named [setName] over the remote [setSource]: values are kept in memory
 * and in the typed disk cache under that name.
 */
class ResourceCacheBuilder<T : Any>(private val type: Type) {

    private var name: String = type.typeName
    private var source: Observable<T> = Observable.empty()

    fun setName(name: String): ResourceCacheBuilder<T> = apply { this.name = name }

    fun setSource(source: Observable<T>): ResourceCacheBuilder<T> = apply { this.source = source }

    fun build(): ResourceCache<T> = SourcedResourceCache(name, source, Cache.createFor(type))
}

/**
 * Streams the kept value first (memory, else disk), then the fetched one, which replaces it.
 */
internal class SourcedResourceCache<T : Any>(
    private val name: String,
    private val source: Observable<T>,
    private val cache: Cache<T>
) : ResourceCache<T> {

    @Volatile
    private var latest: T? = null

    /**
     * With skipCache the stream holds only remote results. Otherwise at most one kept value comes
     * first, memory before disk, and none when neither holds a value or the lookup throws.
     */
    override fun stream(skipCache: Boolean): Observable<FetchResult<T>> {
        val remote: Observable<FetchResult<T>> = source
            .map<FetchResult<T>> { value ->
                latest = value
                cache.put(name, value)
                FetchResult.Data(value, FetchResult.DataSource.REMOTE)
            }
            .onErrorReturn { FetchResult.Error(it, FetchResult.DataSource.REMOTE) }
        if (skipCache) {
            return remote
        }
        val kept: Observable<FetchResult<T>> = Maybe.fromCallable<FetchResult<T>> {
            latest?.let { FetchResult.Data(it, FetchResult.DataSource.MEMORY) }
                ?: cache.get(name)?.let { FetchResult.Data(it, FetchResult.DataSource.DISK) }
        }.onErrorComplete().toObservable()
        return kept.concatWith(remote)
    }

    /**
     * Takes the kept value if there is one, else the first remote result; it fails only when
     * nothing is kept and the source completes empty.
     */
    override fun asFlow(): Single<FetchResult<T>> = stream().firstOrError()

    override fun getCachedValue(): T? = cache.get(name)

    override fun getLatest(): T? = latest ?: getCachedValue()

    override fun clear() {
        latest = null
        cache.remove(name)
    }

    /**
     * Drops only the memory copy; the disk entry stays for later reads.
     */
    override fun trim() {
        latest = null
    }
}
