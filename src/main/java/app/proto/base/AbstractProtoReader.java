/*
 * Reads a stream of length-prefixed records. next reads a varint length, checks it against
 * getMaxSize, verifies the 4-byte magic against the subclass's getMagic and hands the remaining
 * bytes to parse. Call hasNext before next, because next throws at end of input. A reader built
 * from a file name or File owns that file stream and close closes it; for streams passed in, close
 * does nothing.
 */
package app.proto.base;

import com.google.protobuf.CodedInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.tracker.session.NetUtils;

/**
 * Reads records laid out as [varint length][magic][body].
 */
public abstract class AbstractProtoReader<T> implements ProtoReader<T> {

    public static final int MAGIC_SIZE = 4;

    public CodedInputStream input;

    private InputStream ownedStream;

    public AbstractProtoReader(String filename) throws FileNotFoundException {
        this(new File(filename));
    }

    public AbstractProtoReader(File file) throws FileNotFoundException {
        this(new FileInputStream(file), true);
    }

    private AbstractProtoReader(InputStream inputStream, boolean owned) throws FileNotFoundException {
        this(inputStream);
        if (owned) {
            this.ownedStream = inputStream;
        }
    }

    public AbstractProtoReader(InputStream inputStream) throws FileNotFoundException {
        this(CodedInputStream.newInstance(inputStream));
    }

    public AbstractProtoReader(CodedInputStream inputStream) throws FileNotFoundException {
        this.input = inputStream;
    }

    public abstract T parse(byte[] bytes);

    @Override
    public void close() {
        if (ownedStream != null) {
            try {
                ownedStream.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public T next() {
        try {
            if (!hasNext()) {
                throw new IOException("EOF");
            }
            // The length covers magic plus body: a 10-byte body is stored as 14, then 4 magic
            // bytes, then the 10 body bytes.
            long length = input.readRawVarint64();
            // The cap is 5 MiB by default and subclasses can change it by overriding getMaxSize.
            if (length > getMaxSize()) {
                throw new IOException("Byte array length exceed! Required: <" + getMaxSize() + ", but got:" + length);
            }
            Integer magicNumber = NetUtils.bytesToInteger(input.readRawBytes(MAGIC_SIZE));
            // A null conversion result counts as a mismatch.
            if (null == magicNumber || magicNumber.intValue() != getMagic()) {
                throw new IOException("Magic number mismatched! Required:" + getMagic() + ", but got:" + magicNumber);
            }
            byte[] body = input.readRawBytes((int) length - MAGIC_SIZE);
            return parse(body);
        } catch (FileNotFoundException e) {
            // All checked failures, including EOF and mismatches, reach the caller as
            // RuntimeException.
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean hasNext() {
        try {
            return !input.isAtEnd();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int getMaxSize() {
        return ProtoConstants.MAX_SIZE;
    }
}
