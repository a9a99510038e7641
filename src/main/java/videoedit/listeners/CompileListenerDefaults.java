package videoedit.listeners;

import com.lorvodex.library.videoedit.callback.IXavCompileListener;

/**
 * 视频编译监听器默认方法的空实现
 */
public final class CompileListenerDefaults {

    /**
     * 默认空实现
     */
    public static void $default$notifyCompileBlackFrame(IXavCompileListener listener) {
    }
}
