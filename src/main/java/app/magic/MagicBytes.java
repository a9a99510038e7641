/*
 * Holds a fixed four-byte sequence as a public static array.
 */
package app.magic;

public class MagicBytes {
    public static final byte[] MAGIC = new byte[] {'P', 'B', '0', '1'};
}
