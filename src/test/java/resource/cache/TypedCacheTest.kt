/*
 * Exercises the typed cache layers built on DiskCache. Cache.create gives a keyed store for one
 * data class, while ResourceCacheBuilder wraps a source Observable with memory and disk copies,
 * which stream() reports together with their source. Both tests call XYUtilsCenter.init before
 * touching any cache. The second test checks that DiskCache.size grows by exactly the bytes of a
 * new entry.
 */
package resource.cache

import android.app.Application
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TypedCacheTest {

    /**
     * A data class, so equals compares fields; that is what lets a value read back from disk equal
     * the one that was put in.
     */
    data class Tab(val id: String, val name: String)

    @Test
    fun typedValuesRoundTripThroughTheDiskCacheAndFeedTheResourceCache() {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
        val cache = Cache.create<Tab>()
        cache.put("tab", Tab("1", "home"))
        assertTrue(cache.contains("tab"))
        assertEquals(Tab("1", "home"), cache.get("tab"))
        assertTrue(cache.remove("tab"))
        assertNull(cache.get("tab"))
        // bytes that are no JSON of the type read as a miss
        DiskCache.getInstance().put("bad", "{".toByteArray())
        assertNull(cache.get("bad"))

        /**
         * remote is a var read inside Observable.defer, so each stream() subscribes to whatever it
         * holds at that moment; setting it to an error later simulates going offline.
         */
        var remote = Observable.just(Tab("2", "fresh"))
        val tabs = ResourceCacheBuilder<Tab>(Tab::class.java).setName("tabs")
            .setSource(Observable.defer { remote }).build()
        /**
         * Clearing first leaves nothing cached, so the first stream yields only the remote value.
         */
        tabs.clear()
        assertEquals(listOf(FetchResult.Data(Tab("2", "fresh"), FetchResult.DataSource.REMOTE)),
            tabs.stream().toList().blockingGet())

        remote = Observable.error(IOException("offline"))
        val results = tabs.stream().toList().blockingGet()
        /**
         * After a remote value, a stream emits the memory copy first and then the source's failure
         * as an Error item. The stream still completes, since toList().blockingGet() would throw
         * on an onError.
         */
        assertEquals(FetchResult.Data(Tab("2", "fresh"), FetchResult.DataSource.MEMORY), results[0])
        assertTrue((results[1] as FetchResult.Error).throwable is IOException)
        /**
         * After trim, asFlow reports the disk copy, so trim drops the memory copy but keeps the
         * disk one.
         */
        tabs.trim()
        assertEquals(FetchResult.DataSource.DISK, tabs.asFlow().blockingGet().source)
        assertEquals(Tab("2", "fresh"), tabs.getLatest())

        tabs.clear()
        assertNull(tabs.getCachedValue())
        /**
         * With the cache cleared, skipCache set and remote still failing, the first item is not
         * data.
         */
        assertFalse(tabs.stream(skipCache = true).blockingFirst() is FetchResult.Data)

        // a list kept on disk reads back as its element type
        val lists = ResourceCache.builder<List<Tab>>().setName("tab_list")
            .setSource(Observable.just(listOf(Tab("3", "list")))).build()
        /**
         * blockingSubscribe waits until the fetch has stored the list. The element compares equal
         * to a Tab, so it was read back as Tab.
         */
        lists.stream(skipCache = true).blockingSubscribe()
        assertEquals(Tab("3", "list"), lists.getCachedValue()!![0])
    }

    @Test
    fun aPutEntryCountsItsBytesInTheCacheSize() {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
        val cache = DiskCache.getInstance()
        // Removing the key first makes the size difference exact even if an entry with this key
        // already exists.
        cache.remove("sized")
        val before = cache.size()
        // A 100-byte value must add exactly 100 to size, so neither the key nor any bookkeeping is
        // counted.
        cache.put("sized", ByteArray(100) { it.toByte() })
        assertEquals(before + 100, cache.size())
    }
}
