package tv.danmaku.ijk.media.encoder

import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The first encoder of a process loads the encoder's native libraries before it calls into them. */
class IjkAudioEncoderTest {

    @Test
    fun theFirstEncoderLoadsItsLibrariesBeforeCreatingTheNativeEncoder() {
        IjkAudioEncoder.setHaveLoadLibraries(false)
        // No native library is here: the load itself fails, naming the first library, not the native method.
        val error = assertThrows(UnsatisfiedLinkError::class.java) { IjkAudioEncoder() }
        assertTrue(error.message, error.message!!.contains("ijkffmpeg"))
    }
}
