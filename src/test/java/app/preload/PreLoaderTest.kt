/*
 * Checks that a PreLoader built on an observable returns null from getData() while the source is
 * silent. Once the source emits, it holds the value and passes it to a subscriber that was
 * attached earlier.
 */
package app.preload

import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PreLoaderTest {

    @Test
    fun getDataBeforeTheLoadEndsStillLetsTheLoadedValueThrough() {
        val source = PublishSubject.create<String>()
        val loader = PreLoader(source)
        val seen = loader.toObservable().test()

        assertNull(loader.getData())
        source.onNext("loaded")
        source.onComplete()

        assertEquals("loaded", loader.getData())
        seen.assertValue("loaded")
    }
}
