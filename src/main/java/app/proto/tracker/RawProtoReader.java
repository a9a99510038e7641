/*
 * Reads length-prefixed records as plain byte arrays. Its next reads the varint length, checks the
 * cap and returns exactly that many bytes, without reading or verifying a magic number. For a
 * record from MessageProtoWriter, the returned array therefore starts with the 4 magic bytes
 * followed by the body.
 */
package app.proto.tracker;

import com.google.protobuf.CodedInputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.proto.base.AbstractProtoReader;

/**
 * Reads raw records laid out as [varint length][bytes], without a magic check.
 */
public final class RawProtoReader extends AbstractProtoReader {

    public RawProtoReader(String filename) throws FileNotFoundException {
        super(filename);
    }

    public RawProtoReader(File file) throws FileNotFoundException {
        super(file);
    }

    public RawProtoReader(InputStream inputStream) throws FileNotFoundException {
        super(inputStream);
    }

    public RawProtoReader(CodedInputStream inputStream) throws FileNotFoundException {
        super(inputStream);
    }

    @Override
    public int getMagic() {
        return TrackerProtoConstants.MAGIC_NUMBER;
    }

    @Override
    public Object parse(byte[] bytes) {
        return null;
    }

    @Override
    public boolean hasNext() {
        try {
            return !input.isAtEnd();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] next() {
        try {
            if (!hasNext()) {
                throw new IOException("EOF");
            }
            long longLength = input.readRawVarint64();
            // 长度超过上限则抛出异常
            if (longLength > getMaxSize()) {
                throw new IOException("Byte array length exceed! Required: <" + getMaxSize() + ", but got:" + longLength);
            }
            // With a stored length of 14 this returns 14 bytes, magic included. A length past the
            // remaining input fails and is rethrown as a RuntimeException.
            byte[] body = input.readRawBytes((int) longLength);
            return body;
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
