package redtop.stub;

import com.lorvodex.library.videoedit.utils.XavAudioExtractor;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (stubs/README.md) for the video engine's native audio extractor behind
 * XavAudioExtractor, which the JVM cannot load. With no decoder here, a video's sound track is
 * read from a video file that is itself a 16-bit PCM WAV (the tests' videos are such files):
 * extracting writes its samples from start to end (microseconds; end -1 for the whole track) as a
 * WAV of the track's own rate and channels (no resampling). A file with no such track (any other
 * file) has no sound: extracting it fails, as the engine's does.
 */
@Implements(value = XavAudioExtractor.class, isInAndroidSdk = false)
public class ShadowXavAudioExtractor {

    private static final Map<Long, String> INPUTS = new HashMap<>();
    private static long nextHandle = 1;

    @Implementation
    protected long nativeInit(String inFilePath) {
        synchronized (INPUTS) {
            INPUTS.put(nextHandle, inFilePath);
            return nextHandle++;
        }
    }

    @Implementation
    protected boolean nativeExtractor(long internalObject, String outFilePath, long startTimeUs, long endTimeUs,
            int sampleRate, int channelCount, int bitrate) {
        String input;
        synchronized (INPUTS) {
            input = INPUTS.get(internalObject);
        }
        try {
            ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(new File(input).toPath())).order(ByteOrder.LITTLE_ENDIAN);
            if (wav.remaining() < 12 || wav.getInt(0) != 0x46464952 || wav.getInt(8) != 0x45564157) {
                return false; // not "RIFF....WAVE": no sound track
            }
            int channels = 0;
            int rate = 0;
            int bits = 0;
            int at = 12;
            while (at + 8 <= wav.limit()) {
                int id = wav.getInt(at);
                int size = wav.getInt(at + 4);
                if (id == 0x20746d66) { // "fmt "
                    channels = wav.getShort(at + 10);
                    rate = wav.getInt(at + 12);
                    bits = wav.getShort(at + 22);
                } else if (id == 0x61746164 && bits == 16) { // "data"
                    int frame = channels * 2;
                    long frames = Math.min(size, wav.limit() - at - 8) / frame;
                    long from = Math.min(frames, startTimeUs * rate / 1_000_000);
                    long to = endTimeUs < 0 ? frames : Math.min(frames, endTimeUs * rate / 1_000_000);
                    int length = (int) (Math.max(0, to - from) * frame);
                    ByteBuffer out = ByteBuffer.allocate(44 + length).order(ByteOrder.LITTLE_ENDIAN);
                    out.putInt(0x46464952).putInt(36 + length).putInt(0x45564157)
                            .putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) channels)
                            .putInt(rate).putInt(rate * frame).putShort((short) frame).putShort((short) 16)
                            .putInt(0x61746164).putInt(length);
                    out.put(wav.array(), at + 8 + (int) (from * frame), length);
                    Files.write(new File(outFilePath).toPath(), out.array());
                    return true;
                }
                at += 8 + size + (size & 1);
            }
            return false;
        } catch (IOException e) {
            return false;
        }
    }

    @Implementation
    protected boolean nativeDestroy(long internalObject) {
        synchronized (INPUTS) {
            return INPUTS.remove(internalObject) != null;
        }
    }
}
