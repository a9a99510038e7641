/*
 * Reads framed records from a CodedInput and passes each record body to the subclass's parse. Each
 * record is a varint64 length covering magic plus body, then MAGIC_SIZE magic bytes checked
 * against getMagicNumber, then the body. Callers should check hasNext before read. read wraps EOF,
 * oversized lengths, magic mismatches and I/O errors in RuntimeException. The File and String
 * constructors mark the stream as owned, so close closes it only in those cases.
 */
package app.io.base;

import app.io.util.ByteUtils;
import codec.CodedInput;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public abstract class BaseReader<T> implements Reader<T> {
    public static final int MAGIC_SIZE = Integer.BYTES;

    public CodedInput input;

    private InputStream stream;

    /**
     * Set only by the File constructor (the String constructor chains into it), so caller-supplied
     * streams stay open after close.
     */
    private boolean ownsStream;

    public BaseReader(CodedInput input) throws FileNotFoundException {
        this.input = input;
    }

    public BaseReader(InputStream input) throws FileNotFoundException {
        this(CodedInput.newInstance(input));
        // The stream is kept so close can reach it, but it is not marked owned here.
        this.stream = input;
    }

    public BaseReader(File input) throws FileNotFoundException {
        this(new FileInputStream(input));
        this.ownsStream = true;
    }

    public BaseReader(String input) throws FileNotFoundException {
        this(new File(input));
    }

    public int getMaxSize() {
        return Limits.MAX_SIZE;
    }

    @Override
    public T read() {
        try {
            if (!hasNext()) {
                throw new IOException("EOF");
            }
            /*
             * Date structure
             * - The number of bytes of the following part;
             * - The value of magic number;
             * - The data part.
             */
            long size = input.readRawVarint64();
            // The limit applies to the whole length, magic included, so a size equal to getMaxSize
            // still passes.
            if (size > getMaxSize()) {
                throw new IOException(
                        "Byte array length exceed! Required: <" + getMaxSize()
                        + ", but got:" + size
                );
            }
            Integer magic = ByteUtils.bytesToInt(input.readRawBytes(MAGIC_SIZE));
            // A null result from bytesToInt counts as a mismatch, not a crash.
            if (magic == null || magic != getMagicNumber()) {
                throw new IOException(
                        "Magic number mismatched! Required:" + getMagicNumber()
                        + ", but got:" + magic
                );
            }
            // The body length is the framed size minus the magic, for example a size of 10 leaves
            // a 6-byte body.
            byte[] content = input.readRawBytes((int) size - MAGIC_SIZE);
            return parse(content);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public abstract T parse(byte[] bytes);

    @Override
    public boolean hasNext() {
        try {
            return !input.isAtEnd();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() {
        if (ownsStream && stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
