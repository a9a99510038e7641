/*
 * Tests BeautyEffectManager's strength values against the effect list held by STFilterHelper.
 * Before every test, setUp clears the saved beauty preferences and empties that list. Each test
 * then starts from the seven shipped effects or from a list it sets itself. serverEffect builds
 * one effect bean with a default and a cap.
 */
package app.bgm

import android.app.Application
import app.capa.commons.CapaPreferenceUtils
import capa.filter.helper.STFilterHelper
import app.storage3.KeyValueStore
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BeautyEffectManagerTest {

    /**
     * The edit type passed with index 0 to look up the smoothing edit in every test.
     */
    private val smooth = 3 // edit type of st_beautify_smooth_strength

    @Before
    fun setUp() {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
        KeyValueStore.init(RuntimeEnvironment.getApplication(), true)
        // Removing every beauty key makes each test start with no saved strength, so one test's
        // saved value cannot feed the next manager.
        BeautyEffectManager.getBeautyKeys().forEach { CapaPreferenceUtils.remove(it) }
        // An empty list leaves the shipped effects in force, as the seven entries in the first
        // test show.
        STFilterHelper.setBeautyEffectList(mutableListOf())
    }

    /**
     * default_strength is on the 0–100 slider scale, and supportShangTangMaxStrength is the cap
     * the real strength is scaled to.
     */
    private fun serverEffect(id: Int, default: Float, cap: Float) = BeautifyEffectBean().apply {
        this.id = id
        default_strength = default
        supportShangTangMaxStrength = cap
    }

    @Test
    fun shippedEffectsGiveTheDefaults() {
        assertEquals(7, STFilterHelper.getBeautyEffectList().size)
        val manager = BeautyEffectManager()
        // With the shipped effects, smoothing starts at 50.
        assertEquals(50f, manager.getBeautyEdit(smooth, 0)!!.value, 0.001f)
        assertTrue(manager.isEnabled())
        assertTrue(manager.hasEdits())
    }

    @Test
    fun strengthsAreScaledByTheServerCapBothWays() {
        STFilterHelper.setBeautyEffectList(mutableListOf(serverEffect(1, 50f, 80f)))
        val manager = BeautyEffectManager()
        // A default of 50 under a cap of 80 gives the real value 50 × 80 / 100 = 40.
        // getStrengthValue maps it back to the slider's 50.
        assertEquals(40f, manager.getBeautyEdit(smooth, 0)!!.value, 0.001f)
        assertEquals(50f, manager.getStrengthValue(smooth, 0), 0.001f)

        // A slider value of 100 becomes 100 × 80 / 100 = 80 in the edit and reads back as 100.
        manager.updateBeautyProgress(BeautifyValue(smooth, 0f), 100f)
        assertEquals(80f, manager.getBeautyEdit(smooth, 0)!!.value, 0.001f)
        assertEquals(100f, manager.getStrengthValue(smooth, 0), 0.001f)
        // After this change, isEnabled reports false.
        assertFalse(manager.isEnabled())

        // a saved strength is already real: it comes back unscaled
        manager.restoreDefaults()
        // A fresh manager reads the saved 80 as it is. Scaling it again would give 64.
        assertEquals(80f, BeautyEffectManager().getBeautyEdit(smooth, 0)!!.value, 0.001f)
    }

    @Test
    fun uninitializedManagerStartsAtZero() {
        STFilterHelper.setBeautyEffectList(mutableListOf(serverEffect(1, 50f, 100f)))
        // createUninitialized starts every strength at zero. It has no edits, counts as reset and
        // differs from a default manager.
        val manager = BeautyEffectFactory.createUninitialized()
        assertFalse(manager.hasEdits())
        assertTrue(manager.isReset())
        assertFalse(manager.isSameEditsAs(BeautyEffectFactory.createDefault()))
    }

    @Test
    fun snapshotComesBackOnceAfterTheEditsAreCleared() {
        STFilterHelper.setBeautyEffectList(mutableListOf(serverEffect(1, 50f, 100f)))
        val manager = BeautyEffectManager()
        // This copy, taken before the snapshot, is what applyLastEdit must bring back.
        val before = manager.copy()
        // Storing the snapshot also clears the current edits.
        manager.saveEditSnapshot()
        assertFalse(manager.hasEdits())

        // The first applyLastEdit restores the snapshot. After a new edit, the second call does
        // not restore it again.
        manager.applyLastEdit()
        assertTrue(manager.isSameEditsAs(before))
        manager.updateBeauty(BeautifyValue(smooth, 0f))
        manager.applyLastEdit()
        assertFalse(manager.isSameEditsAs(before))
    }
}
