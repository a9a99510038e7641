/*
 * Wraps a native audio encoder, identified by a long handle, behind Java methods that take raw PCM
 * bytes and return encoded bytes and a configuration block. The constructor loads three native
 * libraries once per process and creates the handle. init configures the encoder and hands native
 * code a weak reference to this object; native code passes that reference back to the static
 * OnEventCallback, which forwards events to the registered listener. Every instance method checks
 * the handle first, so after release() zeroes it they do nothing and return null or 0.
 */
package tv.danmaku.ijk.media.encoder;

import android.content.Context;

import java.lang.ref.WeakReference;

import com.getkeepsafe.relinker.ReLinker;

import tv.danmaku.ijk.media.player.IjkLibLoader;
import tv.danmaku.ijk.media.player.annotations.CalledByNative;

public class IjkAudioEncoder {

    private static final int MEDIA_ERROR = 100;
    private static final int MEDIA_INFO = 200;

    private static volatile boolean mIsLibLoaded = false;
    /**
     * Zero means there is no native encoder, which is the case after release().
     */
    private long mEncoderHandler = 0;

    private static final IjkLibLoader sLocalLibLoader = new IjkLibLoader() {
        @Override
        public void loadLibrary(Context context, String libName) throws UnsatisfiedLinkError, SecurityException {
            // A null context loads through System.loadLibrary; otherwise ReLinker loads the
            // library using the given context.
            if (context == null) {
                System.loadLibrary(libName);
            } else {
                ReLinker.loadLibrary(context, libName);
            }
        }
    };

    public interface OnEventCallbackListen {
        void OnEventCallback(IjkAudioEncoder ijkDownquestltem, int event, int what, int arg, Object ext2);
    }

    private OnEventCallbackListen mOnEventCallbackListen = null;

    /** Called from native code */
    @SuppressWarnings("unused")
    @CalledByNative
    private static void OnEventCallback(Object weakThiz, int event, int what, int arg, Object extra) {
        if (weakThiz == null)
            return;

        // Native code passes back the WeakReference given in init; the event is dropped if the
        // encoder has been collected or no listener is set.
        IjkAudioEncoder ijkMediaPlayer = (IjkAudioEncoder) ((WeakReference) weakThiz).get();
        if (ijkMediaPlayer == null) {
            return;
        }

        OnEventCallbackListen onEventCallbackListen = ijkMediaPlayer.mOnEventCallbackListen;
        if (onEventCallbackListen == null) {
            return;
        }

        onEventCallbackListen.OnEventCallback(ijkMediaPlayer, event, what, arg, extra);
    }

    public void setEventCallbackListen(OnEventCallbackListen onEventCallbackListen) {
        this.mOnEventCallbackListen = onEventCallbackListen;
    }

    public IjkAudioEncoder() {
        this.loadLibrariesOnce(null, sLocalLibLoader);
        // The libraries must be loaded before the first native call; a null context here means
        // they load through System.loadLibrary.
        mEncoderHandler = createAudioEncoder();
    }

    public static void loadLibrariesOnce(Context context, IjkLibLoader libLoader) {
        synchronized (IjkAudioEncoder.class) {
            if (!mIsLibLoaded) {
                if (libLoader == null) libLoader = sLocalLibLoader;

                libLoader.loadLibrary(context, "ijkffmpeg");
                libLoader.loadLibrary(context, "ijksdl");
                libLoader.loadLibrary(context, "ijkencoder");

                // The flag is set only after all three loads return, so if one throws it stays
                // false and the next call retries from the first library.
                mIsLibLoaded = true;
            }
        }
    }

    /**
     * Overrides the flag without loading anything, for example true when the libraries were loaded
     * elsewhere, and returns the previous value.
     */
    public static boolean setHaveLoadLibraries(boolean isLibLoaded) {
        boolean lastLoad = mIsLibLoaded;
        mIsLibLoaded = isLibLoaded;
        return lastLoad;
    }

    public void flush() {
        if (mEncoderHandler != 0) {
            flushAudioEncoder(mEncoderHandler);
        }
    }

    public byte[] getConfig() {
        if (mEncoderHandler != 0) {
            return getConfig(mEncoderHandler);
        }
        return null;
    }

    public String getName() {
        return "ffmpeg-aac";
    }

    public byte[] getData(long outData[]) {
        if (mEncoderHandler != 0) {
            return getAAC(mEncoderHandler, outData);
        }
        return null;
    }

    /**
     * Without a handle, nothing is configured and no event callback is registered with native
     * code.
     */
    public int init(int sampleRate, int channelCount, int bitRate) {

        if (mEncoderHandler != 0) {
            initAudioEncoder(mEncoderHandler, new WeakReference<IjkAudioEncoder>(this), sampleRate, channelCount, bitRate);
        }

        return 0;
    }

    public int putData(byte[] data) {
        if (mEncoderHandler != 0) {
            // With a live handle, a null array throws NullPointerException at data.length;
            // otherwise the whole array is passed as one chunk.
            putPCM(mEncoderHandler, data, data.length);
        }

        return 0;
    }

    public void release() {
        if (mEncoderHandler != 0) {
            releaseAudioEncoder(mEncoderHandler);
            // Native release runs before delete, and the handle is then zeroed so a second
            // release, or any later call, skips native code.
            deleteAudioEncoder(mEncoderHandler);
            mEncoderHandler = 0;
        }
    }

    // JNIAPI
    private native void flushAudioEncoder(long encoder);

    // JNIAPI
    private native long createAudioEncoder();

    // JNIAPI
    private native void deleteAudioEncoder(long encoder);

    // JNIAPI
    private native byte[] getAAC(long encoder, long outData[]);

    // JNIAPI
    private native byte[] getConfig(long encoder);

    // JNIAPI
    private native int initAudioEncoder(long encoder,
                                        Object audioEncodeOnCallback, int sampleRate, int channelCount, int bitRate);

    // JNIAPI
    private native void putPCM(long encoder, byte[] data, int size);

    // JNIAPI
    private native void releaseAudioEncoder(long encoder);

}
