/*
 * Rebuilds SpiderTop messages from records that AbstractProtoReader.next has checked for the
 * tracker magic number, so it reads back what MessageProtoWriter wrote for SpiderTop messages.
 */
package app.proto.tracker;

import com.google.protobuf.CodedInputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.proto.base.AbstractProtoReader;
import spider.data.platform.tracker.SpiderTopModel;

/**
 * Reads SpiderTop messages written with the tracker magic number.
 */
public final class TrackerProtoReader<T extends SpiderTopModel.SpiderTop> extends AbstractProtoReader<T> {

    public TrackerProtoReader(String filename) throws FileNotFoundException {
        super(filename);
    }

    public TrackerProtoReader(File file) throws FileNotFoundException {
        super(file);
    }

    public TrackerProtoReader(InputStream inputStream) throws FileNotFoundException {
        super(inputStream);
    }

    public TrackerProtoReader(CodedInputStream inputStream) throws FileNotFoundException {
        super(inputStream);
    }

    @Override
    public int getMagic() {
        return TrackerProtoConstants.MAGIC_NUMBER;
    }

    @Override
    public T parse(byte[] bytes) {
        try {
            // mergeFrom parses the body left after the magic is removed. Malformed bytes throw an
            // IOException subclass, which is rethrown unchecked.
            return (T) SpiderTopModel.SpiderTop.newBuilder().mergeFrom(bytes).build();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean hasNext() {
        // Same end-of-input test as the base class, so next reports EOF only after this has
        // returned false.
        try {
            return !input.isAtEnd();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
