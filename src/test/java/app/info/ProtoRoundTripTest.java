/*
 * Builds AppInfo and Event messages, serializes them with toByteArray and parses the bytes back
 * with parseFrom, comparing each field that was set. Empty byte arrays are the measure for what
 * counts as a default value.
 */
package app.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.info.DeviceInfoProto.EventType;

/**
 * Round trips of the generated protobuf-lite records: what is written comes back, defaults are
 * not written, and enum numbers this version does not know survive.
 */
public class ProtoRoundTripTest {

    @Test
    public void appInfoComesBackFieldForField() throws Exception {
        // values()[1] picks the second declared constant, because proto3 requires the first to
        // carry number 0, which would be left off the wire and come back only as the default.
        AppProtos.AppInfo sent = AppProtos.AppInfo.newBuilder()
                .setAppVersion("1.23.0")
                .setSessionId("s1")
                .setEventSeqIdInSession(7)
                .setDarkMode(true)
                .setPlatform(AppProtos.Platform.values()[1])
                .setAppStartMode(AppProtos.AppStartMode.values()[1])
                .build();

        AppProtos.AppInfo read = AppProtos.AppInfo.parseFrom(sent.toByteArray());

        assertEquals("1.23.0", read.getAppVersion());
        assertEquals("s1", read.getSessionId());
        assertEquals(7, read.getEventSeqIdInSession());
        assertTrue(read.getDarkMode());
        assertEquals(AppProtos.Platform.values()[1], read.getPlatform());
        assertEquals(AppProtos.AppStartMode.values()[1], read.getAppStartMode());
    }

    @Test
    public void defaultsAreNotWrittenAndClearingRestoresThem() {
        // An empty string, 0 and false are the proto3 defaults for these fields, so even when set
        // explicitly they produce zero bytes.
        assertArrayEquals(new byte[0], AppProtos.AppInfo.newBuilder()
                .setAppVersion("").setEventSeqIdInSession(0).setDarkMode(false).build().toByteArray());

        // Clearing a field that was set returns it to its default, so the built message again
        // writes nothing.
        AppProtos.AppInfo cleared = AppProtos.AppInfo.newBuilder().setAppVersion("1").setDarkMode(true)
                .clearAppVersion().clearDarkMode().build();
        assertArrayEquals(new byte[0], cleared.toByteArray());
    }

    @Test
    public void eventActionsKeepTheirWireNumbers() throws Exception {
        AppProtos.Event known = AppProtos.Event.newBuilder().setAction(EventType.video_play).build();
        assertEquals(EventType.video_play, AppProtos.Event.parseFrom(known.toByteArray()).getAction());
        // The wire number is fixed by the schema, and a renumbered constant would no longer read
        // messages written with 101.
        assertEquals(101, EventType.video_play.getNumber());

        // A number this version does not know reads as UNRECOGNIZED and is written back unchanged.
        AppProtos.Event unknown = AppProtos.Event.newBuilder().setActionValue(4242).build();
        AppProtos.Event read = AppProtos.Event.parseFrom(unknown.toByteArray());
        assertEquals(EventType.UNRECOGNIZED, read.getAction());
        // getActionValue keeps the raw number 4242, which is what lets the unknown value be
        // written back.
        assertEquals(4242, read.getActionValue());

        // The default action is not written at all.
        assertFalse(AppProtos.Event.newBuilder().setAction(EventType.DEFAULT_9).build().toByteArray().length > 0);
    }
}
