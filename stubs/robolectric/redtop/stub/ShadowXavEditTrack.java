/*
 * Answers the track natives from XavEngineStore.TRACKS by handle. Deleting or clearing also drops
 * the clips' handles from CLIPS, so a kept wrapper of a removed clip then gets the clip fallbacks.
 * An unknown handle or bad index gives null, 0 or false.
 */
package redtop.stub;

import com.lorvodex.library.videoedit.XavEditClip;
import com.lorvodex.library.videoedit.XavEditTrack;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (stubs/README.md) for the native side of the engine's tracks: clips and volume of the
 * in-memory tracks of XavEngineStore.
 */
@Implements(value = XavEditTrack.class, isInAndroidSdk = false)
public class ShadowXavEditTrack {

    @Implementation
    protected XavEditClip nativeInsertClip(long obj, String path, long start, long duration, long destPos) {
        XavEngineStore.Track track = XavEngineStore.TRACKS.get(obj);
        XavEngineStore.Clip clip = track == null ? null : XavEngineStore.insertClip(track, path, start, duration, destPos);
        if (clip == null) {
            return null;
        }
        return ShadowXavEditClip.wrap(clip);
    }

    @Implementation
    protected XavEditClip nativeGetClipByIndex(long obj, int index) {
        XavEngineStore.Track track = XavEngineStore.TRACKS.get(obj);
        return track == null || index < 0 || index >= track.clips.size() ? null : ShadowXavEditClip.wrap(track.clips.get(index));
    }

    @Implementation
    protected boolean nativeDeleteClip(long obj, int index) {
        XavEngineStore.Track track = XavEngineStore.TRACKS.get(obj);
        if (track == null || index < 0 || index >= track.clips.size()) {
            return false;
        }
        XavEngineStore.CLIPS.remove(track.clips.remove(index).handle);
        return true;
    }

    @Implementation
    protected int nativeGetClipCount(long obj) {
        XavEngineStore.Track track = XavEngineStore.TRACKS.get(obj);
        return track == null ? 0 : track.clips.size();
    }

    @Implementation
    protected boolean nativeClear(long obj) {
        XavEngineStore.Track track = XavEngineStore.TRACKS.get(obj);
        if (track == null) {
            return false;
        }
        for (XavEngineStore.Clip clip : track.clips) {
            XavEngineStore.CLIPS.remove(clip.handle);
        }
        track.clips.clear();
        return true;
    }

    @Implementation
    protected static boolean nativeSetVolume(long obj, int value) {
        XavEngineStore.Track track = XavEngineStore.TRACKS.get(obj);
        if (track == null) {
            return false;
        }
        track.volume = value;
        return true;
    }

    @Implementation
    protected static int nativeGetVolume(long obj) {
        XavEngineStore.Track track = XavEngineStore.TRACKS.get(obj);
        return track == null ? 0 : track.volume;
    }
}
