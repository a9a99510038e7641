/*
 * One test writes the same JSON under two names, checks that the stored bytes differ and that
 * readFile returns the text. The other encrypts the JSON itself with CryptoUtils' password, salt,
 * iteration count, key size, transformation and fixed IV. It writes the raw bytes and expects
 * readFile to decode them.
 */
package app.storage3

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileStorageTest {

    private val context = RuntimeEnvironment.getApplication()
    private val json = "{\"name\":\"a text longer than one block\"}"

    @Test
    fun equalTextsAreStoredUnlikeAndReadBack() {
        FileStorage.writeFile(context, "one", json)
        FileStorage.writeFile(context, "two", json)

        // Equal plain text giving unequal files means the stored bytes vary from write to write
        // for the same input.
        assertFalse(File(context.filesDir, "one").readBytes().contentEquals(File(context.filesDir, "two").readBytes()))
        assertEquals(json, FileStorage.readFile(context, "one"))
    }

    @Test
    fun aFileStoredWithTheFixedIvStillReads() {
        val spec = PBEKeySpec(String(CryptoUtils.DEFAULT_PASSWORD).toCharArray(), CryptoUtils.SALT,
            CryptoUtils.ITERATIONS, CryptoUtils.KEY_SIZE_BITS)
        // The PBKDF2 secret is rewrapped as an AES key spec, since the derived key itself is not
        // typed for AES.
        val key = SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded, "AES")
        val cipher = Cipher.getInstance(CryptoUtils.TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(CryptoUtils.IV))
        File(context.filesDir, "old").writeBytes(cipher.doFinal(json.toByteArray()))

        assertEquals(json, FileStorage.readFile(context, "old"))
    }
}
