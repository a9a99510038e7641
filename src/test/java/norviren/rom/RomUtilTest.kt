package norviren.rom

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

/**
 * ROM detection where no vendor property answers (no getprop here): Flyme by its build display,
 * else the manufacturer's name; detection runs once and is kept.
 */
@RunWith(RobolectricTestRunner::class)
class RomUtilTest {

    private fun detectAgain() {
        ReflectionHelpers.setField(RomUtil, "sName", null)
        ReflectionHelpers.setField(RomUtil, "sVersion", null)
    }

    @Test
    fun flymeIsKnownByItsBuildDisplay() {
        detectAgain()
        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", "Flyme 8.1.0A")
        ShadowBuild.setManufacturer("Meizu")

        assertTrue(RomUtil.isFlyme())
        assertFalse(RomUtil.isMiui())
        assertEquals("Flyme 8.1.0A", RomUtil.getVersion())
        assertEquals(-1, RomUtil.getMiuiVersion())

        // Kept: a later change of the build is not seen.
        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", "QKQ1")
        assertTrue(RomUtil.isFlyme())
    }

    @Test
    fun otherwiseTheManufacturerNamesTheRom() {
        detectAgain()
        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", "QKQ1.200114")
        ShadowBuild.setManufacturer("360")
        assertTrue(RomUtil.isQiku())
        assertEquals("unknown", RomUtil.getVersion())

        detectAgain()
        ShadowBuild.setManufacturer("vivo")
        ShadowBuild.setBrand("vivo")
        assertTrue(RomUtil.isVivo())

        detectAgain()
        ShadowBuild.setManufacturer("HUAWEI")
        ShadowBuild.setBrand("HONOR")
        assertFalse(RomUtil.isEmui())
        // The ROM version needs the vendor property, which nothing answers here.
        assertEquals("unknown", RomVersion.getRomVersion())
    }
}
