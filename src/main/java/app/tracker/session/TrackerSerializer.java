/*
 * Converts SpiderTop protobuf messages to and from in-memory byte streams through the project's
 * proto reader and writer wrappers. Decoding reads one message from the input; encoding writes a
 * single message, or a list in order, into a new ByteArrayOutputStream. If a wrapper cannot be
 * created, the error is printed, and decoding returns null while encoding returns an empty stream.
 */
package app.tracker.session;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import app.proto.base.AbstractProtoReader;
import app.proto.base.AbstractProtoWriter;
import app.proto.tracker.MessageProtoWriter;
import app.proto.tracker.TrackerProtoReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.List;

import spider.data.platform.tracker.SpiderTopModel;

public class TrackerSerializer {

    public static SpiderTopModel.SpiderTop decodeTop(ByteArrayInputStream input) {
        AbstractProtoReader<SpiderTopModel.SpiderTop> reader = null;
        try {
            reader = new TrackerProtoReader<>(CodedInputStream.newInstance(input));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // next is called once, so only the first message in the input is read.
        return reader != null ? reader.next() : null;
    }

    public static ByteArrayOutputStream encodeTopList(List<SpiderTopModel.SpiderTop> entryList) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        AbstractProtoWriter<SpiderTopModel.SpiderTop> writer = null;
        try {
            writer = new MessageProtoWriter<>(CodedOutputStream.newInstance(output));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (writer != null) {
            // Messages are written in list order; an empty list writes nothing.
            for (int i = 0; i < entryList.size(); i++) {
                writer.write(entryList.get(i));
            }
        }
        return output;
    }

    public static ByteArrayOutputStream encodeTop(SpiderTopModel.SpiderTop entry) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        AbstractProtoWriter<SpiderTopModel.SpiderTop> writer = null;
        try {
            writer = new MessageProtoWriter<>(CodedOutputStream.newInstance(output));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (writer != null) {
            writer.write(entry);

        }
        return output;
    }
}
