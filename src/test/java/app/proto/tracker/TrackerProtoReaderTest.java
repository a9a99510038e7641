/*
 * Checks the tracker's record framing by encoding events with TrackerSerializer and reading them
 * back. TrackerProtoReader parses whole events, while RawProtoReader returns the bytes that follow
 * the length. Each record is a varint length, then the four-byte magic number, then the event's
 * protobuf bytes, and the length covers both the magic and the event. The readers refuse a record
 * whose magic differs or whose length is over the limit, throwing a RuntimeException.
 */
package app.proto.tracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedInputStream;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import app.tracker.session.NetUtils;
import app.tracker.session.TrackerSerializer;
import spider.data.platform.tracker.SpiderTopModel;

/**
 * The tracker's record framing, [varint length][magic][event], as the serializer writes it and the
 * readers take it back.
 */
public class TrackerProtoReaderTest {

    /**
     * Builds a minimal click event whose only varying fields are the id and the page instance, so
     * the round trips can check both.
     */
    private static SpiderTopModel.SpiderTop event(String id, SpiderTopModel.PageInstance page) {
        return SpiderTopModel.SpiderTop.newBuilder()
                .setEvent(SpiderTopModel.Event.newBuilder().setEventId(id).setAction(SpiderTopModel.NormalizedAction.click))
                .setPage(SpiderTopModel.Page.newBuilder().setPageInstance(page))
                .build();
    }

    @Test
    public void eventsRoundTripThroughTheFraming() throws Exception {
        byte[] framed = TrackerSerializer.encodeTopList(Arrays.asList(
                event("a", SpiderTopModel.PageInstance.video_feed),
                event("b", SpiderTopModel.PageInstance.capa_album_page))).toByteArray();

        // The reader pulls records in sequence from one CodedInputStream, and hasNext turns false
        // once both records are consumed.
        TrackerProtoReader<SpiderTopModel.SpiderTop> reader =
                new TrackerProtoReader<>(CodedInputStream.newInstance(framed));
        SpiderTopModel.SpiderTop.Builder first = reader.next().toBuilder();
        SpiderTopModel.SpiderTop.Builder second = reader.next().toBuilder();
        assertFalse(reader.hasNext());

        assertEquals("a", first.getEvent().toBuilder().getEventId());
        assertEquals(SpiderTopModel.NormalizedAction.click, first.getEvent().toBuilder().getAction());
        assertEquals(SpiderTopModel.PageInstance.capa_album_page, second.getPage().toBuilder().getPageInstance());
        // encodeTop frames a single event and decodeTop reads it back from a stream; this is the
        // one-record counterpart of the list path.
        assertEquals("a", TrackerSerializer.decodeTop(new ByteArrayInputStream(
                TrackerSerializer.encodeTop(event("a", SpiderTopModel.PageInstance.video_feed)).toByteArray()))
                .toBuilder().getEvent().toBuilder().getEventId());
    }

    @Test
    public void theLengthCountsTheMagicAndTheRawReaderKeepsIt() throws Exception {
        SpiderTopModel.SpiderTop top = event("a", SpiderTopModel.PageInstance.video_feed);
        byte[] framed = TrackerSerializer.encodeTop(top).toByteArray();
        byte[] body = top.toByteArray();

        // A small event keeps body.length + 4 under 128, so the varint length fits in one byte and
        // framed[0] holds it directly.
        assertEquals(body.length + 4, framed[0]);
        // Bytes 1 to 4 hold the magic, in the byte order that NetUtils.integerToBytes gives.
        assertArrayEquals(NetUtils.integerToBytes(TrackerProtoConstants.MAGIC_NUMBER), Arrays.copyOfRange(framed, 1, 5));
        byte[] raw = new RawProtoReader(CodedInputStream.newInstance(framed)).next();
        // The raw record starts with the four magic bytes, so the event's bytes begin at offset 4.
        assertArrayEquals(body, Arrays.copyOfRange(raw, 4, raw.length));
    }

    @Test
    public void aWrongMagicOrAnOversizedRecordIsRefused() {
        byte[] framed = TrackerSerializer.encodeTop(event("a", SpiderTopModel.PageInstance.video_feed)).toByteArray();
        // Flipping the low bit of the first magic byte keeps the length valid, so only the magic
        // check can fail.
        framed[1] ^= 0x01;
        RuntimeException wrongMagic = assertThrows(RuntimeException.class,
                () -> new TrackerProtoReader<>(CodedInputStream.newInstance(framed)).next());
        assertTrue(wrongMagic.getMessage().contains("Magic number mismatched"));

        // A length prefix of 6 MB, over the 5 MB limit.
        byte[] huge = {(byte) 0x80, (byte) 0x80, (byte) 0x80, 0x03};
        // A bare length prefix with nothing after it is refused for its size, as the "exceed"
        // message shows, and not for the missing body.
        RuntimeException oversized = assertThrows(RuntimeException.class,
                () -> new TrackerProtoReader<>(CodedInputStream.newInstance(huge)).next());
        assertTrue(oversized.getMessage().contains("exceed"));
    }
}
