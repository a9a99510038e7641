/*
 * Answers the clip natives from the clip that XavEngineStore.CLIPS holds under the handle. An
 * unknown handle gives fallbacks instead of failing: an empty path, -1, speed 1 or volume 0.
 * Setters refuse a negative trim, a trim that empties or reverses the clip, and a speed of zero or
 * less.
 */
package redtop.stub;

import com.lorvodex.library.videoedit.XavEditClip;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (stubs/README.md) for the native side of the engine's clips: the source range, speed,
 * volume and place on its track of an in-memory clip of XavEngineStore.
 */
@Implements(value = XavEditClip.class, isInAndroidSdk = false)
public class ShadowXavEditClip {

    static XavEditClip wrap(XavEngineStore.Clip clip) {
        XavEditClip result = new XavEditClip();
        result.setInternalObject(clip.handle);
        return result;
    }

    @Implementation
    protected String nativeGetFilePath(long obj) {
        XavEngineStore.Clip clip = XavEngineStore.CLIPS.get(obj);
        return clip == null ? "" : clip.path;
    }

    @Implementation
    protected long nativeGetTrimPosition(long obj, boolean start) {
        XavEngineStore.Clip clip = XavEngineStore.CLIPS.get(obj);
        return clip == null ? -1 : start ? clip.trimIn : clip.trimOut;
    }

    /**
     * A bound that would leave the clip empty or reversed is refused (-1).
     */
    @Implementation
    protected long nativeSetTrimPosition(long obj, boolean start, long time) {
        XavEngineStore.Clip clip = XavEngineStore.CLIPS.get(obj);
        if (clip == null || time < 0 || (start ? time >= clip.trimOut : time <= clip.trimIn)) {
            return -1;
        }
        if (start) {
            clip.trimIn = time;
        } else {
            clip.trimOut = time;
        }
        return time;
    }

    @Implementation
    protected long nativeGetSequencePosition(long obj, boolean start) {
        XavEngineStore.Clip clip = XavEngineStore.CLIPS.get(obj);
        return clip == null ? -1 : clip.sequencePosition(start);
    }

    @Implementation
    protected long nativeGetClipLength(long obj) {
        XavEngineStore.Clip clip = XavEngineStore.CLIPS.get(obj);
        return clip == null ? -1 : clip.length();
    }

    @Implementation
    protected int nativeGetClipIndex(long obj) {
        XavEngineStore.Clip clip = XavEngineStore.CLIPS.get(obj);
        return clip == null ? -1 : clip.index();
    }

    @Implementation
    protected float nativeGetSpeed(long obj) {
        XavEngineStore.Clip clip = XavEngineStore.CLIPS.get(obj);
        return clip == null ? 1f : clip.speed;
    }

    @Implementation
    protected boolean nativeSetSpeed(long obj, float speed) {
        XavEngineStore.Clip clip = XavEngineStore.CLIPS.get(obj);
        if (clip == null || speed <= 0f) {
            return false;
        }
        clip.speed = speed;
        return true;
    }

    @Implementation
    protected int nativeGetVolume(long obj) {
        XavEngineStore.Clip clip = XavEngineStore.CLIPS.get(obj);
        return clip == null ? 0 : clip.volume;
    }

    @Implementation
    protected void nativeSetVolume(long obj, int volume) {
        XavEngineStore.Clip clip = XavEngineStore.CLIPS.get(obj);
        if (clip != null) {
            clip.volume = volume;
        }
    }
}
