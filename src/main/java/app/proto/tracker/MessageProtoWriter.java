/*
 * Serializes protobuf lite messages with toByteArray and lets the base writer frame them with the
 * tracker magic number, so TrackerProtoReader can read SpiderTop records back.
 */
package app.proto.tracker;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import app.proto.base.AbstractProtoWriter;

/**
 * Writes protobuf messages with the tracker magic number.
 */
public final class MessageProtoWriter<T extends MessageLite> extends AbstractProtoWriter<T> {

    public MessageProtoWriter(String filename) throws FileNotFoundException {
        super(filename);
    }

    public MessageProtoWriter(File file) throws FileNotFoundException {
        super(file);
    }

    public MessageProtoWriter(FileOutputStream outputStream) throws FileNotFoundException {
        super(outputStream);
    }

    public MessageProtoWriter(CodedOutputStream stream) throws FileNotFoundException {
        super(stream);
    }

    @Override
    public byte[] toBytes(T obj) {
        return obj.toByteArray();
    }

    /**
     * Must equal the readers' getMagic, or AbstractProtoReader.next rejects every record.
     */
    @Override
    public int getMagic() {
        return TrackerProtoConstants.MAGIC_NUMBER;
    }
}
