/*
 * Serializes protobuf event records and AppTargetMessage objects into byte streams through a
 * ProtoWriter over a CodedOutputStream. encodeToNewStream and encodeRecord build a fresh stream
 * per call. encodeShared reuses one static buffer and encoder under a fair lock and hands back a
 * copy. If constructing the writer throws FileNotFoundException, the stack trace is printed and
 * the stream comes back empty.
 */
package app.tracker2;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.locks.ReentrantLock;

import app.io.base.BaseWriter;
import app.io.proto.ProtoWriter;
import app.proto.ProtoMessages;
import app.trace.proto.LogProto;

import com.google.protobuf.CodedOutputStream;

/**
 * 事件的二进制编码
 */
public class ProtoEncoder {
    /** 旧内存复用 */
    private final static ByteArrayOutputStream sharedStream = new ByteArrayOutputStream();
    /**
     * Bound to sharedStream and used only inside encodeShared while encodeLock is held.
     */
    private final static CodedOutputStream sharedEncoder = CodedOutputStream.newInstance(sharedStream);
    /** 共享流写入用的公平锁 */
    private final static ReentrantLock encodeLock = new ReentrantLock(true);

    /** 将事件编码到新的流 */
    public static ByteArrayOutputStream encodeToNewStream(LogProto.EventRecord event) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BaseWriter writer = null;
        try {
            final CodedOutputStream outputStream = CodedOutputStream.newInstance(out);
            writer = new ProtoWriter<LogProto.EventRecord>(outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if(writer != null)
            writer.write(event);
        return out;
    }

    /** 将事件编码到共享的全局流 */
    public static ByteArrayOutputStream encodeShared(LogProto.EventRecord event) {
        // Holding the lock across reset, write and copy keeps one caller's bytes from mixing with
        // another's; fairness grants the lock in arrival order.
        encodeLock.lock();
        try {
            // reset discards earlier bytes but keeps the allocated capacity, so each call starts
            // from zero length.
            sharedStream.reset();
            BaseWriter writer = null;
            try {
                writer = new ProtoWriter<LogProto.EventRecord>(sharedEncoder);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if(writer != null)
                writer.write(event);
            // A copy is returned because the next call clears sharedStream; the caller owns the
            // returned stream.
            ByteArrayOutputStream copy = new ByteArrayOutputStream(sharedStream.size());
            copy.write(sharedStream.toByteArray(), 0, sharedStream.size());
            return copy;
        } finally {
            encodeLock.unlock();
        }
    }

    /** 将 AppTargetMessage 编码到新的流 */
    public static ByteArrayOutputStream encodeRecord(ProtoMessages.AppTargetMessage message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BaseWriter writer = null;
        try {
            final CodedOutputStream outputStream = CodedOutputStream.newInstance(out);
            writer = new ProtoWriter<ProtoMessages.AppTargetMessage>(outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if(writer != null)
            writer.write(message);
        return out;
    }
}
