// Stand-in for IjkPlayer's tv.danmaku.ijk.media.player.TextureMediaPlayer (ijkplayer-java is served
// by no registry): a proxy that keeps the SurfaceTexture the video is drawn on, so a new view can
// take it over, and releases it with the player.
package tv.danmaku.ijk.media.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class TextureMediaPlayer extends MediaPlayerProxy {
    private SurfaceTexture mSurfaceTexture;

    public TextureMediaPlayer(IMediaPlayer backEndMediaPlayer) {
        super(backEndMediaPlayer);
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        if (mSurfaceTexture == surfaceTexture) {
            return;
        }
        releaseSurfaceTexture();
        mSurfaceTexture = surfaceTexture;
        super.setSurface(surfaceTexture == null ? null : new Surface(surfaceTexture));
    }

    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    public void releaseSurfaceTexture() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }

    @Override
    public void reset() {
        super.reset();
        releaseSurfaceTexture();
    }

    @Override
    public void release() {
        super.release();
        releaseSurfaceTexture();
    }
}
