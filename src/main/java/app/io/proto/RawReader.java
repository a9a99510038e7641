package app.io.proto;

import app.io.base.BaseReader;
import codec.CodedInput;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads records that carry only a varint length and the payload, with no magic number, and returns
 * the raw bytes.
 */
public final class RawReader extends BaseReader {
    public RawReader(CodedInput input) throws FileNotFoundException {
        super(input);
    }

    public RawReader(InputStream input) throws FileNotFoundException {
        super(input);
    }

    public RawReader(File input) throws FileNotFoundException {
        super(input);
    }

    public RawReader(String input) throws FileNotFoundException {
        super(input);
    }

    /**
     * @return {@code true} when the stream has more record to read, otherwise, {@code false}
     */
    @Override
    public boolean hasNext() {
        try {
            // True while unread input remains.
            return !input.isAtEnd();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Note: one should check if EOF has reached before read a record
     *
     * @throws RuntimeException that contains the error (an instance of IOException) if EOF is reached
     */
    @Override
    public byte[] read() {
        try {
            if (!hasNext()) {
                throw new IOException("EOF");
            }
            /*
             * Date structure
             * - The number of bytes of the following part;
             * - The data part.
             */
            long size = input.readRawVarint64();
            // A prefix above the limit is rejected before any bytes are allocated.
            if (size > getMaxSize()) {
                throw new IOException(
                        "Byte array length exceed! Required: <" + getMaxSize()
                                + ", but got:" + size
                );
            }
            // The whole prefix counts payload here, since these records have no magic field.
            return input.readRawBytes((int) size);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object parse(byte[] bytes) {
        return null;
    }

    @Override
    public int getMagicNumber() {
        return MagicInfo.MAGIC_NUMBER;
    }
}
