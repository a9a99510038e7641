// Stand-in for IjkPlayer's tv.danmaku.ijk.media.player.MediaPlayerProxy (ijkplayer-java is served
// by no registry): a player that hands every call on to another one.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

/**
 * Passes every call unchanged to the player given at construction, which getInternalMediaPlayer
 * returns.
 */
public class MediaPlayerProxy implements IMediaPlayer {
    protected final IMediaPlayer mBackEndMediaPlayer;

    public MediaPlayerProxy(IMediaPlayer backEndMediaPlayer) {
        mBackEndMediaPlayer = backEndMediaPlayer;
    }

    public IMediaPlayer getInternalMediaPlayer() {
        return mBackEndMediaPlayer;
    }

    @Override public void setDataSource(Context context, Uri uri) throws IOException { mBackEndMediaPlayer.setDataSource(context, uri); }
    @Override public void setDataSource(String path) throws IOException { mBackEndMediaPlayer.setDataSource(path); }
    @Override public void prepareAsync() { mBackEndMediaPlayer.prepareAsync(); }
    @Override public void start() { mBackEndMediaPlayer.start(); }
    @Override public void pause() { mBackEndMediaPlayer.pause(); }
    @Override public void stop() { mBackEndMediaPlayer.stop(); }
    @Override public void seekTo(long msec) { mBackEndMediaPlayer.seekTo(msec); }
    @Override public void reset() { mBackEndMediaPlayer.reset(); }
    @Override public void release() { mBackEndMediaPlayer.release(); }
    @Override public boolean isPlaying() { return mBackEndMediaPlayer.isPlaying(); }
    @Override public long getCurrentPosition() { return mBackEndMediaPlayer.getCurrentPosition(); }
    @Override public long getDuration() { return mBackEndMediaPlayer.getDuration(); }
    @Override public int getVideoWidth() { return mBackEndMediaPlayer.getVideoWidth(); }
    @Override public int getVideoHeight() { return mBackEndMediaPlayer.getVideoHeight(); }
    @Override public void setSurface(Surface surface) { mBackEndMediaPlayer.setSurface(surface); }
    @Override public void setVolume(float leftVolume, float rightVolume) { mBackEndMediaPlayer.setVolume(leftVolume, rightVolume); }
    @Override public void setLooping(boolean looping) { mBackEndMediaPlayer.setLooping(looping); }
    @Override public boolean isLooping() { return mBackEndMediaPlayer.isLooping(); }

    // Listeners get this proxy, not the player behind it.
    @Override public void setOnPreparedListener(OnPreparedListener listener) {
        mBackEndMediaPlayer.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    @Override public void setOnCompletionListener(OnCompletionListener listener) {
        mBackEndMediaPlayer.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    @Override public void setOnErrorListener(OnErrorListener listener) {
        mBackEndMediaPlayer.setOnErrorListener(listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
    }

    @Override public void setOnInfoListener(OnInfoListener listener) {
        mBackEndMediaPlayer.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }
}
