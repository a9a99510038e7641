package videoedit.listeners;

import com.lorvodex.library.videoedit.callback.IXavPlaybackListener;

/**
 * 播放监听器默认方法的空实现
 */
public final class PlaybackListenerDefaults {

    /**
     * 默认空实现
     */
    public static void $default$notifyFirstVideoFramePresented(IXavPlaybackListener listener) {
    }
}
