package app.io.base;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.io.util.ByteUtils;
import com.google.protobuf.CodedOutputStream;

/**
 * Writes each record as a length, the magic bytes, then the serialized data, the same layout
 * BaseReader reads.
 */
public abstract class BaseWriter<T> implements Writer<T> {
    public CodedOutputStream output;

    private FileOutputStream ownedStream;

    public BaseWriter(CodedOutputStream output) throws FileNotFoundException {
        this.output = output;
    }

    public BaseWriter(FileOutputStream output) throws FileNotFoundException {
        this(CodedOutputStream.newInstance(output));
    }

    private BaseWriter(FileOutputStream output, boolean owned) throws FileNotFoundException {
        this(output);
        this.ownedStream = owned ? output : null;
    }

    public BaseWriter(File output) throws FileNotFoundException {
        this(new FileOutputStream(output), true);
    }

    public BaseWriter(String output) throws FileNotFoundException {
        this(new File(output));
    }

    /**
     * Must return the full encoding of one message; its length is bounded by getMaxSize.
     */
    public abstract byte[] serialize(T message);

    public int getMaxSize() {
        return Limits.MAX_SIZE;
    }

    /**
     * Return how many messages have been written to the given {@link #output}.
     * It should be 1 if it is successfully written.
     *
     * @param message the message to be written
     * @return the result of writing the given {@code message}
     */
    @Override
    public int write(T message) {
        try {
            byte[] data = serialize(message);
            byte[] magic = ByteUtils.intToBytes(getMagicNumber());

            // Only the data length is bounded here; the length written below adds the magic bytes
            // on top.
            if (data.length > getMaxSize()) {
                throw new IOException(
                        "Byte array length exceed! Required: <" + getMaxSize()
                        + ", but got:" + data.length
                );
            }
            // Thrown before anything is written, so a failed record leaves no partial prefix in
            // the output.
            if (magic == null) {
                throw new NullPointerException("[NPE] Magic number bytes is null");
            }
            /*
             * Date structure
             * - The number of bytes of the following part;
             * - The value of magic number;
             * - The data part.
             */

            output.writeRawVarint64(data.length + magic.length);
            output.writeRawBytes(magic);
            output.writeRawBytes(data);
            // Runs after every record, so each record is pushed out before write returns.
            output.flush();
            // Always 1 on return; every failure path throws instead.
            return 1;
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() {
        if (ownedStream != null) {
            try {
                ownedStream.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                ownedStream = null;
            }
        }
    }
}
