// Stand-in for IjkPlayer's tv.danmaku.ijk.media.player.pragma.DebugLog (ijkplayer-java is served by
// no registry): debug lines go to android.util.Log.
package tv.danmaku.ijk.media.player.pragma;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
