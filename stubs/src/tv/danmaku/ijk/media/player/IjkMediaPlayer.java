// Stand-in for IjkPlayer's tv.danmaku.ijk.media.player.IjkMediaPlayer, whose native player no
// registry serves: it hands playback on to the platform's android.media.MediaPlayer. Options are
// kept (the platform player has no use for them); the native player's transfer and frame-rate
// measurements are not made by the platform player and read 0.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Every IMediaPlayer call goes to one platform MediaPlayer, and the wrapped listeners receive this
 * object.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private static volatile int sLogLevel;
    private static volatile int sCallbackLogLevel;

    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    private final Map<String, Object> mOptions = new HashMap<>();
    private OnNativeInvokeListener mOnNativeInvokeListener;

    public IjkMediaPlayer() {
    }

    public IjkMediaPlayer(Context context) {
    }

    /**
     * Only stores the level, which nothing here reads; IjkPlayer sets the native library's log
     * level.
     */
    public static void native_setLogLevel(int level) {
        sLogLevel = level;
    }

    public static void native_setCallbackLogLevel(int level) {
        sCallbackLogLevel = level;
    }

    public void setOption(int category, String name, String value) {
        mOptions.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, long value) {
        mOptions.put(category + ":" + name, value);
    }

    /**
     * Kept but never called, since the platform player reports no stream-opening events.
     */
    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        mOnNativeInvokeListener = listener;
    }

    /**
     * Fixed answers, where IjkPlayer names itself ijkplayer and reports the decoder actually in
     * use.
     */
    public MediaInfo getMediaInfo() {
        MediaInfo info = new MediaInfo();
        info.mMediaPlayerName = "android";
        info.mVideoDecoder = "MediaCodec";
        info.mVideoDecoderImpl = "MediaCodec";
        return info;
    }

    public long getTrafficStatisticByteCount() {
        return 0L;
    }

    public long getVideoCachedBytes() {
        return 0L;
    }

    public long getVideoCachedDuration() {
        return 0L;
    }

    public long getBitRate() {
        return 0L;
    }

    public float getVideoOutputFramesPerSecond() {
        return 0f;
    }

    public float getVideoDecodeFramesPerSecond() {
        return 0f;
    }

    @Override public void setDataSource(Context context, Uri uri) throws IOException { mMediaPlayer.setDataSource(context, uri); }
    @Override public void setDataSource(String path) throws IOException { mMediaPlayer.setDataSource(path); }
    @Override public void prepareAsync() { mMediaPlayer.prepareAsync(); }
    @Override public void start() { mMediaPlayer.start(); }
    @Override public void pause() { mMediaPlayer.pause(); }
    @Override public void stop() { mMediaPlayer.stop(); }
    /**
     * The platform player takes int milliseconds, so the long is narrowed; IjkPlayer takes it
     * whole.
     */
    @Override public void seekTo(long msec) { mMediaPlayer.seekTo((int) msec); }
    @Override public void reset() { mMediaPlayer.reset(); }
    @Override public void release() { mMediaPlayer.release(); }
    @Override public boolean isPlaying() { return mMediaPlayer.isPlaying(); }
    @Override public long getCurrentPosition() { return mMediaPlayer.getCurrentPosition(); }
    @Override public long getDuration() { return mMediaPlayer.getDuration(); }
    @Override public int getVideoWidth() { return mMediaPlayer.getVideoWidth(); }
    @Override public int getVideoHeight() { return mMediaPlayer.getVideoHeight(); }
    @Override public void setSurface(Surface surface) { mMediaPlayer.setSurface(surface); }
    @Override public void setVolume(float leftVolume, float rightVolume) { mMediaPlayer.setVolume(leftVolume, rightVolume); }
    @Override public void setLooping(boolean looping) { mMediaPlayer.setLooping(looping); }
    @Override public boolean isLooping() { return mMediaPlayer.isLooping(); }

    public void setSpeed(float speed) {
        mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    @Override public void setOnPreparedListener(OnPreparedListener listener) {
        mMediaPlayer.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    @Override public void setOnCompletionListener(OnCompletionListener listener) {
        mMediaPlayer.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    @Override public void setOnErrorListener(OnErrorListener listener) {
        mMediaPlayer.setOnErrorListener(listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
    }

    @Override public void setOnInfoListener(OnInfoListener listener) {
        mMediaPlayer.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }
}
