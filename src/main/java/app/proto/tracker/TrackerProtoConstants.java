package app.proto.tracker;

import app.proto.base.ProtoConstants;

public interface TrackerProtoConstants extends ProtoConstants {

    /**
     * Must equal the big-endian int of MagicNumber.MAGIC_BYTES if the two are mixed; this value is
     * read and written as an int through NetUtils.
     */
    static final int MAGIC_NUMBER = 1598878301;
}
