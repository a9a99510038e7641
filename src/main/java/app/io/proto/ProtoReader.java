/*
 * Specializes BaseReader for records whose body is an AppTargetMessage protobuf, with the same
 * framing, size limit and magic checks. It returns MagicInfo.MAGIC_NUMBER, so it accepts records
 * written by ProtoWriter.
 */
package app.io.proto;

import app.io.base.BaseReader;
import app.proto.ProtoMessages.AppTargetMessage;
import codec.CodedInput;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class ProtoReader<T extends AppTargetMessage>
extends BaseReader<T> {
    public ProtoReader(CodedInput input) throws FileNotFoundException {
        super(input);
    }

    public ProtoReader(InputStream input) throws FileNotFoundException {
        super(input);
    }

    public ProtoReader(File input) throws FileNotFoundException {
        super(input);
    }

    public ProtoReader(String input) throws FileNotFoundException {
        super(input);
    }

    /**
     * @return {@code true} when the stream has more record to read, otherwise, {@code false}
     */
    @Override
    public boolean hasNext() {
        // Gives the same answer as BaseReader: true until the CodedInput reports its end.
        try {
            return !input.isAtEnd();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public T parse(byte[] bytes) {
        try {
            // Each body is merged into a fresh builder, so no state carries over from one record
            // to the next. A malformed body ends up as a RuntimeException.
            return (T) AppTargetMessage.newBuilder()
                    .mergeFrom(bytes)
                    .build()
                    ;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getMagicNumber() {
        return MagicInfo.MAGIC_NUMBER;
    }
}
