/*
 * Writes records in the framing AbstractProtoReader expects. Each write serializes the object with
 * toBytes, then writes a varint of body plus magic length, the magic bytes from getMagic and the
 * body, and flushes. A writer built from a file name, File or FileOutputStream closes that stream
 * in close. One built on a CodedOutputStream is only flushed.
 */
package app.proto.base;

import com.google.protobuf.CodedOutputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.tracker.session.NetUtils;

/**
 * Writes records laid out as [varint length][magic][body].
 */
public abstract class AbstractProtoWriter<T> implements ProtoWriter<T> {

    public CodedOutputStream stream;

    private FileOutputStream fileStream;

    public AbstractProtoWriter(String filename) throws FileNotFoundException {
        this(new File(filename));
    }

    public AbstractProtoWriter(File file) throws FileNotFoundException {
        this(new FileOutputStream(file));
    }

    public AbstractProtoWriter(FileOutputStream outputStream) throws FileNotFoundException {
        this(CodedOutputStream.newInstance(outputStream));
        this.fileStream = outputStream;
    }

    public AbstractProtoWriter(CodedOutputStream stream) throws FileNotFoundException {
        this.stream = stream;
    }

    public abstract byte[] toBytes(T obj);

    @Override
    public void close() {
        try {
            stream.flush();
            if (fileStream != null) {
                fileStream.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int write(T t) {
        try {
            byte[] bytes = toBytes(t);
            byte[] magic = NetUtils.integerToBytes(getMagic());
            // The cap applies to the serialized body before the magic is added.
            if (bytes.length > getMaxSize()) {
                throw new IOException("Byte array length exceed! Required: <" + getMaxSize() + ", but got:" + bytes.length);
            }
            if (magic != null) {
                // For a 10-byte body and a 4-byte magic this writes 14, the value from which the
                // reader later subtracts MAGIC_SIZE.
                stream.writeRawVarint64(bytes.length + magic.length);
                stream.writeRawBytes(magic);// magic
                stream.writeRawBytes(bytes);// body
                // Flushing each record pushes it to the underlying stream before write returns 1.
                stream.flush();
                return 1;
            } else {
                throw new NullPointerException("[NPE] Magic number bytes is null");
            }
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int getMaxSize() {
        return ProtoConstants.MAX_SIZE;
    }
}
