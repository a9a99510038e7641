/*
 * Drives a native pre-loader: it takes a data source and options, starts work with prepareAsync,
 * reports whether a URL with a cache key is cached, and reads a TCP speed property. Construction
 * loads the shared player libraries, runs the process-wide native_init once, picks a Looper for an
 * EventHandler, then calls native_setup with a weak reference to this object. Native code posts
 * events through postEventFromNative, which queues them as Messages. The handler turns them into
 * AbstractPreLru completion or info callbacks on that Looper's thread.
 */
package tv.danmaku.ijk.media.prelru;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IjkLibLoader;
import tv.danmaku.ijk.media.player.MediaPlayerSoLoader;
import tv.danmaku.ijk.media.player.annotations.AccessedByNative;
import tv.danmaku.ijk.media.player.annotations.CalledByNative;
import tv.danmaku.ijk.media.player.pragma.DebugLog;

public class IjkPreLru extends AbstractPreLru {
    private static final String TAG = IjkPreLru.class.getName();

    /**
     * Reuses the player's default loader, so loading takes the same path and uses the same flag as
     * the player.
     */
    private static final IjkLibLoader sLocalLibLoader = MediaPlayerSoLoader.sLocalLibLoader;

    /**
     * Guarded by the class lock in initNativeOnce, so native_init runs once however many instances
     * are built.
     */
    private static volatile boolean mIsNativeInitialized = false;
    private String mDataSource;
    private EventHandler mEventHandler;

    public void setShareCache(int share) {
        _setCacheShare(share);
    }

    @AccessedByNative
    private long mNativePreLru;

    public static final int PRELRU_PROP_INT64_TCP_SPEED = 20200;

    private static final int PRELRU_COMPLETE = 2;

    private static final int PRELRU_ERROR_UNKNOW = 100;
    private static final int PRELRU_ERROR_HCACHED = 101;

    public static native void native_setLogLevel(int level);
    public static native String native_geturlMd5Path(String url);

    /**
     * Because the flag is shared with MediaPlayerSoLoader, this does nothing if the player already
     * loaded the libraries.
     */
    public static void loadLibrariesOnce(Context context, IjkLibLoader libLoader) {
        MediaPlayerSoLoader.loadIjkLibsOnce(context, libLoader);
    }

    private void initNativeOnce() {
        synchronized (IjkPreLru.class) {
            if (!mIsNativeInitialized) {
                native_init();
                mIsNativeInitialized = true;
            }
        }
    }

    private void initLooper() {
        Looper looper;
        // Prefers the calling thread's Looper, so callbacks arrive on the constructing thread, and
        // falls back to the main Looper. With neither, postEventFromNative drops every event.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
    }

    /**
     * The libraries must be loaded before native_init and native_setup run, and the handler must
     * exist before native_setup so events posted after setup find it.
     */
    private void initPreLru(Context context, IjkLibLoader libLoader) {
        loadLibrariesOnce(context, libLoader);
        initNativeOnce();
        initLooper();
        // A WeakReference lets native code reach this object without keeping it from being
        // collected; finalize then calls native_finalize.
        native_setup(new WeakReference<IjkPreLru>(this));
    }

    /**
     * Changes the flag shared with MediaPlayerSoLoader, which affects every class that loads
     * through it.
     */
    public static boolean setHaveLoadLibraries(boolean isLibLoaded) {
        return MediaPlayerSoLoader.setHaveLoadLibraries(isLibLoaded);
    }

    public IjkPreLru() {
        // A null context makes the default loader use System.loadLibrary.
        this(null, sLocalLibLoader);
    }

    public IjkPreLru(Context context) {
        this(context, sLocalLibLoader);
    }

    public IjkPreLru(Context context, IjkLibLoader libLoader) {
        initPreLru(context, libLoader);
    }

    public void setOption(int category, String name, String value) {
        _setOption(category, name, value);
    }

    public void setOption(int category, String name, long value) {
        _setOption(category, name, value);
    }

    @Override
    public void setDataSource(String mDataSource) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        this.mDataSource = mDataSource;
        // No headers are passed: both the key and value arrays are null.
        _setDataSource(mDataSource, null, null);
    }

    @Override
    public boolean isUrlHaveCached(String Url, String cacheKey) throws IOException,
            IllegalArgumentException, SecurityException, IllegalStateException {
        return _isUrlHaveCached(Url, cacheKey);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        _prepareAsync();
    }

    @Override
    public long getTcpSpeed() {
        // Reads native property 20200, passing 0 as the default value.
        return _getPropertyLong(PRELRU_PROP_INT64_TCP_SPEED, 0);
    }

    @Override
    public void reset() {
        _reset();
        // Drops messages still queued from before the reset, so stale completion or info callbacks
        // are not delivered; this relies on the handler created in initLooper.
        mEventHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void release() {
        _release();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Runs native cleanup when the object is collected.
        native_finalize();
    }

    private native void _setDataSource(String path, String[] keys, String[] values) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    private native void _setCacheShare(int isShare);

    private native void _setOption(int category, String name, String value);
    private native void _setOption(int category, String name, long value);

    private native boolean _isUrlHaveCached(String Url, String cacheKey) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    private native void _prepareAsync() throws IllegalStateException;

    private native long _getPropertyLong(int id, long default_value);

    private native void _reset();

    private native void _release();

    private native void native_init();
    private native void native_setup(Object IjkPrelru_this);
    private native void native_finalize();

    @CalledByNative
    private static void postEventFromNative(Object weakThiz, int what, int arg1, int arg2, Object obj) {
        if (weakThiz == null)
            return;

        // Events for a collected object, or for one built without a Looper, are ignored; the
        // Message carries what, arg1 and arg2, and its obj is null.
        IjkPreLru preLru = (IjkPreLru) ((WeakReference) weakThiz).get();
        if (preLru == null) {
            return;
        }

        if (preLru.mEventHandler != null) {
            Message m = preLru.mEventHandler.obtainMessage(what, arg1, arg2, null);
            preLru.mEventHandler.sendMessage(m);
        }
    }

    public static class EventHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep the pre-loader alive.
         */
        private final WeakReference<IjkPreLru> mWeakLru;

        public EventHandler(IjkPreLru ijkPreLru, Looper looper) {
            super(looper);
            mWeakLru = new WeakReference<IjkPreLru>(ijkPreLru);
        }

        @Override
        public void handleMessage(Message msg) {
            IjkPreLru preLru = mWeakLru.get();
            // Messages are dropped with a warning when the pre-loader has been collected or its
            // native handle field is zero.
            if (preLru == null || preLru.mNativePreLru == 0) {
                DebugLog.w(TAG, "IjkPreLru went awat with unhandled events");
                return;
            }

            // For example, what 2 calls notifyOnCompletion, what 101 reports info 101, and any
            // other code, such as 7, reports info 100 and logs an error.
            switch (msg.what) {
                case PRELRU_COMPLETE:
                    DebugLog.w(TAG, "IjkPreLru went  with PRELRU_COMPLETE events");
                    preLru.notifyOnCompletion();
                    break;

                case PRELRU_ERROR_HCACHED:
                    preLru.notifyOnInfo(PRELRU_ERROR_HCACHED);
                    break;

                default:
                    preLru.notifyOnInfo(PRELRU_ERROR_UNKNOW);
                    DebugLog.e(TAG, "Unknown message type " + msg.what);
            }
        }
    }
}
