// Stand-in for IjkPlayer's tv.danmaku.ijk.media.player.IjkLibLoader (ijkplayer-java is served by
// no registry): how the player's native libraries are loaded.
package tv.danmaku.ijk.media.player;

import android.content.Context;

public interface IjkLibLoader {
    void loadLibrary(Context context, String libName) throws UnsatisfiedLinkError, SecurityException;
}
