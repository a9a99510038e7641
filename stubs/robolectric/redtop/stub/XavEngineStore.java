package redtop.stub;

import android.media.MediaMetadataRetriever;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in (stubs/README.md) for the video editing engine's native timeline (libxav), which no
 * package registry serves and the JVM cannot load: the timelines, tracks and clips the engine
 * would hold, kept in memory and reached by the handles the Java layer keeps
 * (XavObject.m_internalObject). It renders and compiles nothing.
 */
final class XavEngineStore {
    static final class Clip {
        final long handle;
        final Track track;
        final String path;
        long trimIn;
        long trimOut;
        float speed = 1f;
        int volume = 100;

        Clip(long handle, Track track, String path, long trimIn, long trimOut) {
            this.handle = handle;
            this.track = track;
            this.path = path;
            this.trimIn = trimIn;
            this.trimOut = trimOut;
        }

        /** The clip's length on the track: its source range at its speed. */
        long length() {
            return (long) ((trimOut - trimIn) / speed);
        }

        int index() {
            return track.clips.indexOf(this);
        }

        /** Where the clip starts (true) or ends on its track. */
        long sequencePosition(boolean start) {
            long position = 0;
            for (Clip c : track.clips) {
                if (c == this) {
                    return start ? position : position + length();
                }
                position += c.length();
            }
            return -1;
        }
    }

    static final class Track {
        final long handle;
        final long timeline;
        final List<Clip> clips = new ArrayList<>();
        int volume = 100;

        Track(long handle, long timeline) {
            this.handle = handle;
            this.timeline = timeline;
        }

        long duration() {
            long sum = 0;
            for (Clip c : clips) {
                sum += c.length();
            }
            return sum;
        }
    }

    static final class Timeline {
        final long handle;
        final int width;
        final int height;
        /** Tracks by type (0 video, 1 audio); video track 0 is the main track. */
        final Map<Integer, List<Track>> tracks = new HashMap<>();
        int mainTrackVolume = 100;

        Timeline(long handle, int width, int height) {
            this.handle = handle;
            this.width = width;
            this.height = height;
        }
    }

    private static final AtomicLong NEXT = new AtomicLong(1);
    static final Map<Long, Timeline> TIMELINES = new HashMap<>();
    static final Map<Long, Track> TRACKS = new HashMap<>();
    static final Map<Long, Clip> CLIPS = new HashMap<>();

    private XavEngineStore() {
    }

    static long nextHandle() {
        return NEXT.getAndIncrement();
    }

    static synchronized Timeline newTimeline(int width, int height) {
        Timeline t = new Timeline(nextHandle(), width, height);
        TIMELINES.put(t.handle, t);
        appendTrack(t, 0);
        return t;
    }

    static synchronized Track appendTrack(Timeline t, int type) {
        Track track = new Track(nextHandle(), t.handle);
        t.tracks.computeIfAbsent(type, k -> new ArrayList<>()).add(track);
        TRACKS.put(track.handle, track);
        return track;
    }

    static synchronized void destroy(long timeline) {
        Timeline t = TIMELINES.remove(timeline);
        if (t != null) {
            for (List<Track> list : t.tracks.values()) {
                for (Track track : list) {
                    TRACKS.remove(track.handle);
                    for (Clip clip : track.clips) {
                        CLIPS.remove(clip.handle);
                    }
                }
            }
        }
    }

    /**
     * A duration below 0 takes the file from start to its end, read from the file's metadata; a
     * file whose length cannot be read is refused (null). A dest_pos below 0 appends; else the clip
     * goes before the first clip that starts at or after it.
     */
    static synchronized Clip insertClip(Track track, String path, long start, long duration, long destPos) {
        long length = duration;
        if (length < 0) {
            long fileLength = fileDuration(path);
            if (fileLength <= start) {
                return null;
            }
            length = fileLength - start;
        }
        Clip clip = new Clip(nextHandle(), track, path, start, start + length);
        CLIPS.put(clip.handle, clip);
        int index = track.clips.size();
        if (destPos >= 0) {
            long position = 0;
            for (int i = 0; i < track.clips.size(); i++) {
                if (position >= destPos) {
                    index = i;
                    break;
                }
                position += track.clips.get(i).length();
            }
        }
        track.clips.add(index, clip);
        return clip;
    }

    private static long fileDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? -1 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }
}
