/*
 * Checks that the channel name is read from an entry in the APK's signing block and not from the
 * device id set on the utils center. A minimal APK is written to a temp file, and a context's
 * application info is pointed at it.
 */
package xy.utils.device

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import com.lorvodex.utils.XYUtilsCenter
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelHelperTest {

    /** An APK holding only a signing block with the packer's channel entry, then an empty central directory. */
    private fun packedApk(channel: String): File {
        val value = channel.toByteArray()
        // One id-value pair, little-endian: an 8-byte length covering the 4-byte id plus the
        // value, then the id, then the value bytes.
        val pairs = ByteBuffer.allocate(12 + value.size).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(4L + value.size).putInt(0x7a786b21).put(value).array()
        // The block's size counts the pairs plus the trailing 8-byte size and the 16-byte magic,
        // hence + 24. It is written both before the pairs and after them.
        val blockSize = pairs.size + 24L
        val buffer = ByteBuffer.allocate(8 + pairs.size + 24 + 22).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(blockSize).put(pairs).putLong(blockSize).put("APK Sig Block 42".toByteArray())
        // The end record's offset points here, just past the signing block, so a reader finds the
        // block immediately before this offset.
        val centralDirOffset = buffer.position()
        // The 22-byte end record: a 4-byte marker, twelve zero bytes, the 4-byte central directory
        // offset and a zero comment length.
        buffer.putInt(0x06054b50).put(ByteArray(12)).putInt(centralDirOffset).putShort(0)
        return File.createTempFile("packed", ".apk").apply { writeBytes(buffer.array()); deleteOnExit() }
    }

    @Test
    fun theChannelIsThePackerChannelNotTheDeviceId() {
        XYUtilsCenter.supportProviderListener = object : XYUtilsCenter.SupportProviderListener {
            // A device id that differs from the channel, so returning it instead would fail the
            // check.
            override val deviceId: String? = "device-1"
            override val appId: String? = "com.lorvodex.top"
        }
        val apk = packedApk("huawei")
        val context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getApplicationInfo() = ApplicationInfo().apply { sourceDir = apk.path }
        }

        assertEquals("huawei", ChannelHelper.getChannelName(context))
    }
}
