/*
 * Answers the timeline natives from XavEngineStore's timelines and wraps each found track's handle
 * in a new XavEditTrack. A missing timeline, type or index gives null, 0 or false. The duration is
 * that of track 0 of type 0, the main track.
 */
package redtop.stub;

import com.lorvodex.library.videoedit.XavEditTimeline;
import com.lorvodex.library.videoedit.XavEditTrack;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (stubs/README.md) for the native side of the engine's timeline: it works on the
 * in-memory timelines of XavEngineStore. The timeline lasts as long as its main track.
 */
@Implements(value = XavEditTimeline.class, isInAndroidSdk = false)
public class ShadowXavEditTimeline {

    @Implementation
    protected static XavEditTimeline nativeCreateTimelineWithRes(int width, int height) {
        XavEditTimeline timeline = new XavEditTimeline();
        timeline.setInternalObject(XavEngineStore.newTimeline(width, height).handle);
        return timeline;
    }

    @Implementation
    protected static void nativeDestroy(long obj) {
        XavEngineStore.destroy(obj);
    }

    @Implementation
    protected static long nativeGetDuration(long obj) {
        XavEngineStore.Track main = track(obj, 0, 0);
        return main == null ? 0 : main.duration();
    }

    @Implementation
    protected static XavEditTrack nativeGetMainTrack(long obj) {
        return wrap(track(obj, 0, 0));
    }

    @Implementation
    protected static XavEditTrack nativeGetTrack(long obj, int type, int index) {
        return wrap(track(obj, type, index));
    }

    @Implementation
    protected static XavEditTrack nativeAppendTrack(long obj, int type) {
        XavEngineStore.Timeline t = XavEngineStore.TIMELINES.get(obj);
        return t == null ? null : wrap(XavEngineStore.appendTrack(t, type));
    }

    @Implementation
    protected static boolean nativeSetMainTrackVolume(long obj, int volume) {
        XavEngineStore.Timeline t = XavEngineStore.TIMELINES.get(obj);
        if (t == null) {
            return false;
        }
        t.mainTrackVolume = volume;
        return true;
    }

    @Implementation
    protected static int nativeGetMainTrackVolume(long obj) {
        XavEngineStore.Timeline t = XavEngineStore.TIMELINES.get(obj);
        return t == null ? 0 : t.mainTrackVolume;
    }

    private static synchronized XavEngineStore.Track track(long obj, int type, int index) {
        XavEngineStore.Timeline t = XavEngineStore.TIMELINES.get(obj);
        List<XavEngineStore.Track> list = t == null ? null : t.tracks.get(type);
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private static XavEditTrack wrap(XavEngineStore.Track track) {
        if (track == null) {
            return null;
        }
        XavEditTrack result = new XavEditTrack();
        result.setInternalObject(track.handle);
        return result;
    }
}
