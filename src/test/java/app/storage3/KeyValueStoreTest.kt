/*
 * Initialises KeyValueStore on the Robolectric application and writes one value of each supported
 * type into the store named kv_test. It reads them back through a second getNamed handle and
 * checks that the default store stays apart, then exercises remove and clear.
 */
package app.storage3

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * MMKV's native library cannot load under Robolectric, so the store runs on its own fallback,
 * SharedPreferences, as the Application sets it up when the library is missing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyValueStoreTest {

    @Test
    fun valuesRoundTripInTheirNamedStore() {
        KeyValueStore.init(RuntimeEnvironment.getApplication(), true)
        val store = KeyValueStore.getNamed("kv_test")
        store.putBoolean("b", true)
        store.putInt("i", 3)
        store.putLong("l", 4L)
        store.putFloat("f", 1.5f)
        store.putString("s", "text")
        store.putStringSet("set", setOf("a", "b"))

        val again = KeyValueStore.getNamed("kv_test")
        assertTrue(again.getBoolean("b", false))
        assertEquals(3, again.getInt("i", 0))
        assertEquals(4L, again.getLong("l", 0L))
        assertEquals(1.5f, again.getFloat("f", 0f), 0f)
        assertEquals("text", again.getString("s", null))
        assertEquals(setOf("a", "b"), again.getStringSet("set", null))
        // Six puts, six entries: b, i, l, f, s and set.
        assertEquals(6, again.getAll().size)
        // The key written to kv_test is absent from the default store.
        assertFalse(KeyValueStore.getDefault().contains("s"))

        again.remove("s")
        assertNull(again.getString("s", null))
        again.clear()
        // After clear the supplied default 7 comes back, so l is gone.
        assertEquals(7L, again.getLong("l", 7L))
    }
}
