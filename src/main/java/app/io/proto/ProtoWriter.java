/*
 * Specializes BaseWriter for UploadResult messages, which are serialized with toByteArray. It uses
 * MagicInfo.MAGIC_NUMBER, so its records pass the magic check in ProtoReader.
 */
package app.io.proto;

import app.io.base.BaseWriter;
import codec.UploadResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import com.google.protobuf.CodedOutputStream;

public final class ProtoWriter<T extends UploadResult> extends BaseWriter<T> {
    public ProtoWriter(CodedOutputStream output) throws FileNotFoundException {
        super(output);
    }

    public ProtoWriter(FileOutputStream output) throws FileNotFoundException {
        super(output);
    }

    public ProtoWriter(File output) throws FileNotFoundException {
        super(output);
    }

    public ProtoWriter(String output) throws FileNotFoundException {
        super(output);
    }

    @Override
    public byte[] serialize(T message) {
        // Only the bytes are produced here. BaseWriter.write applies the size limit, the length
        // prefix and the magic.
        return message.toByteArray();
    }

    @Override
    public int getMagicNumber() {
        return MagicInfo.MAGIC_NUMBER;
    }
}
