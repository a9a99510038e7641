/*
 * Encrypts and decrypts byte arrays with AES in CBC mode, using a key stretched from a password
 * with PBKDF2 and a fixed salt, and supplies UTF-8 conversions and a quiet close for the storage
 * code. Encrypt and decrypt both derive the key again on every call through deriveKey, so the same
 * password always gives the same key. Encrypt puts a version byte and a random IV in front of the
 * ciphertext. Decrypt tells that layout apart from data made with the fixed IV by its length.
 * Encrypt returns null on failure and decrypt returns an empty array, so neither throws.
 */
package app.storage3;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    private final static String TAG = CryptoUtils.class.getSimpleName();
    /**
     * PBKDF2 is asked for this many bits, so the derived AES key is 16 bytes.
     */
    public final static int KEY_SIZE_BITS = 128;
    public final static String ALGORITHM = "AES";
    public final static String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * PBKDF2 iteration count. Changing it, or SALT, changes the derived key, so data already
     * stored could no longer be decrypted.
     */
    public final static int ITERATIONS = 1000;
    /**
     * IV has to have block-size bytes (16 for 128-bit key). Data stored while every encryption
     * used this IV is still decrypted with it; encrypt draws a new IV each time.
     */
    public static final byte[] IV = { '2', 'w', '&', 'n', 'h', '%', '6', 'U', '3', 'n', 'D', '3', '@', 'i', '1', 'P' };

    public static final byte[] SALT = "SALT_PLACEHOLDER".getBytes();

    /**
     * default password for decrypt/encrypt
     */
    public static final byte[] DEFAULT_PASSWORD = "PASSWORD_PLACEHOLDER".getBytes();

    /**
     * Swallows IOException so it can sit in finally blocks; a null argument is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static byte[] decrypt(byte[] toDecrypt) {
        return decrypt(toDecrypt, new String(DEFAULT_PASSWORD));
    }

    /**
     * Returns the plaintext, or the initial empty array when any step throws, as bad padding does.
     * Example: encrypt on 10 bytes gives 1 + 16 + 16 = 33 bytes, and 33 % 16 is 1, so the IV is
     * read from bytes 1 to 16 and bytes 17 to 32 are deciphered. A 16-byte block made with the
     * fixed IV gives 16 % 16 = 0 and takes the other branch.
     */
    public static byte[] decrypt(byte[] toDecrypt, String password) {
        byte[] decrypted = new byte[0];
        try {
            SecretKey secretKey;
            secretKey = deriveKey(password);

            Cipher c = Cipher.getInstance(TRANSFORMATION);
            // Data from encrypt starts with a version byte and its IV, so unlike data encrypted
            // with the fixed IV it is not a whole number of blocks long.
            if (toDecrypt.length % IV.length == 1) {
                c.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(toDecrypt, 1, IV.length));
                decrypted = c.doFinal(toDecrypt, 1 + IV.length, toDecrypt.length - 1 - IV.length);
            } else {
                c.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(IV));
                decrypted = c.doFinal(toDecrypt);
            }

        } catch (Exception e){
        }
        return decrypted;
    }

    /**
     * Converts to UTF-8 and encrypts with the default password. A conversion failure yields an
     * empty array, while a failure inside encrypt still yields null.
     */
    public static byte[] encryptString(String toEncrypt) {
        try {
            byte[] plain = toUtf8Bytes(toEncrypt);
            return encrypt(plain);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] encryptString(String toEncrypt, String password) {
        try {
            byte[] plain = toUtf8Bytes(toEncrypt);
            return encrypt(plain, password);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] encrypt(byte[] data) {
        return encrypt(data, new String(DEFAULT_PASSWORD));
    }

    /**
     * Output layout is [1][16-byte random IV][ciphertext]. PKCS5 padding makes the ciphertext a
     * whole number of 16-byte blocks, which is what lets decrypt recognise this layout by a length
     * remainder of 1. A fresh IV per call means encrypting the same data twice gives different
     * bytes.
     */
    public static byte[] encrypt(byte[] data, String password) {
        try {
            SecretKey key = deriveKey(password);
            Cipher c = Cipher.getInstance(TRANSFORMATION);
            byte[] iv = new byte[IV.length];
            new SecureRandom().nextBytes(iv);
            c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = c.doFinal(data);
            byte[] out = new byte[1 + iv.length + encrypted.length];
            // Version byte; decrypt skips it by offset and does not read its value.
            out[0] = 1;
            System.arraycopy(iv, 0, out, 1, iv.length);
            System.arraycopy(encrypted, 0, out, 1 + iv.length, encrypted.length);
            return out;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        // Reached only after the exception has been logged.
        return null;
    }

    /**
     * Generates a key based password with given salt.
     *
     * @param password security key to derive cipher
     * @return derived AES key
     * @throws Exception unsupported algorithm error
     */
    private static SecretKey deriveKey(String password) throws Exception {
        // Catching and rethrowing leaves the exception unchanged, so callers see the factory or
        // spec error as it was thrown.
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            KeySpec spec = new PBEKeySpec(password.toCharArray(), SALT, ITERATIONS, KEY_SIZE_BITS);
            SecretKey tmp = factory.generateSecret(spec);
            // Re-wraps the raw PBKDF2 output bytes as an AES key so that Cipher accepts it for the
            // AES transformation.
            SecretKey secret = new SecretKeySpec(tmp.getEncoded(), ALGORITHM);
            return secret;
        } catch (Exception e) {
            throw e;
        }
    }

    private static byte[] getBytes(String str, String charsetName) throws Exception {
        // A null string maps to null rather than throwing.
        return str == null ? null : str.getBytes(charsetName);
    }

    public static byte[] toUtf8Bytes(String str) throws Exception {
        return getBytes(str, "UTF-8");
    }

    public static String toUtf8String(byte[] data) throws Exception {
        return new String(data, "UTF-8");
    }

}
