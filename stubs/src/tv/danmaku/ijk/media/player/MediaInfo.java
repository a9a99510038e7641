// Stand-in for IjkPlayer's tv.danmaku.ijk.media.player.MediaInfo (ijkplayer-java is served by no
// registry): what the player says about its decoders.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    public String mMediaPlayerName;
    public String mVideoDecoder;
    public String mVideoDecoderImpl;
}
