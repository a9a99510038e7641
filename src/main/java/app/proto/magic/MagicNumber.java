package app.proto.magic;

public class MagicNumber {

    /**
     * Magic header bytes: "PB01"
     */
    public static final byte[] MAGIC_BYTES = new byte[]{0x50, 0x42, 0x30, 0x31};

}
