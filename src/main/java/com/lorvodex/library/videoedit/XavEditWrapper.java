package com.lorvodex.library.videoedit;

import android.graphics.RectF;
import android.util.Log;

import com.lorvodex.library.videoedit.callback.IXavCaptureListener;
import com.lorvodex.library.videoedit.callback.IXavCompileListener;
import com.lorvodex.library.videoedit.callback.IXavEditNotifyListener;
import com.lorvodex.library.videoedit.callback.IXavEditorStateChangedListener;
import com.lorvodex.library.videoedit.callback.IXavExtraSourceListener;
import com.lorvodex.library.videoedit.callback.IXavHumanActionInfoListener;
import com.lorvodex.library.videoedit.callback.IXavLogListener;
import com.lorvodex.library.videoedit.callback.IXavPlaybackListener;
import com.lorvodex.library.videoedit.callback.IXavVideoOutputListener;
import com.lorvodex.library.videoedit.camera.XavCaptureSession;
import com.lorvodex.library.videoedit.define.XavCompileConfig;
import com.lorvodex.library.videoedit.internal.camera.XavCamera;
import com.lorvodex.library.videoedit.media.XavAVFileInfo;
import com.lorvodex.library.videoedit.plugin.Xav3rdPartyPlugin;
import com.lorvodex.library.videoedit.report.XavReportSetting;

import java.util.HashMap;
import java.util.Objects;

import videoedit.EditorStateController;

import androidx.annotation.NonNull;

/**
 * @brief 提供视频编辑包装类.
 */
public class XavEditWrapper {
    /**
     * Log tag used by every error message this wrapper writes.
     */
    private static final String TAG = "XavEditWrapper";
    /**
     * Process-wide singleton, created by createInstance and cleared by release. Nothing here
     * synchronizes it, so create and release are expected on one thread.
     */
    private static XavEditWrapper instance = null;
    /**
     * Holds editor state listeners and owners. It is final, so listeners survive for the life of
     * this wrapper object.
     */
    private final EditorStateController listenerManager = new EditorStateController();
    /**
     * Free-form extras keyed by caller strings. It is a plain HashMap, so a null key and null
     * values are accepted and concurrent access is unguarded.
     */
    private HashMap<String, Object> cache = new HashMap();

    private XavEditWrapper() {
    }

    /**
     * Static, so it can be called without an instance. It does nothing until both XavAres and the
     * singleton are ready.
     */
    public static void releaseThumbnailEngine() {
        if (!isReady()) {
            return;
        }

        nativeReleaseThumbnailEngine();
    }

    /**
     * Private and used by nothing shown here. Like the other native forwarders, it is a no-op
     * before isReady.
     */
    private void setVideoOutputListener(IXavVideoOutputListener listener) {
        if(!isReady()) {
            return;
        }

        nativeSetVideoOutputListener(listener);
    }

    /**
     * 判断ARES以及Wrapper类的状态,并在底层相应的对象初始化以前不继续往下调用
     */
    private static boolean isReady() {
        // Every public entry point checks this first, so calls made before XavAres.init or after
        // release quietly return their fallback value instead of reaching native code.
        return (XavAres.isInitialized() && (instance != null));
    }


    /**
     * Idempotent: a second call returns true without touching native code, whatever encodeType it
     * is given. The instance is published before nativeCreateInstance runs and cleared again if
     * native creation fails, so isReady reports false after a failed create.
     */
    private static boolean createInstance(int encodeType) {
        if (instance != null) {
            return true;
        }
        instance = new XavEditWrapper();
        if (!instance.nativeCreateInstance(encodeType)) {
            instance = null;
            return false;
        }
        return true;
    }

    /**
     * Plugins and report settings are torn down before the native instance. Clearing instance last
     * makes isReady false for every later call.
     */
    private static void release() {
        Xav3rdPartyPlugin.destroy();

        XavReportSetting.release();
        if (instance != null) {
            instance.nativeRelease();
        }
        instance = null;
    }

    /**
     * 获取单例, 使用前必须先调用XavAres::init方法
     *
     * @return XavEditWrapper
     */
    public static XavEditWrapper getInstance() {
        // Returns null, not a half-built object, while XavAres is uninitialized or no instance
        // exists. Callers must check for null.
        if (!isReady()) {
            return null;
        }

        return instance;
    }

    /**
     * 媒体时间线播放
     *
     * @param timeline   = 媒体时间线
     * @param mediaBegin = 媒体时间线开始点 - 单位ms
     * @param mediaEnd   = 媒体时间线结束点- 单位ms
     * @param flags      = 播放模式
     * @return - 播放成功返回true，否则返回false.
     */
    public boolean playback(XavEditTimeline timeline, long mediaBegin, long mediaEnd, int flags) {
        if (!isReady()) {
            return false;
        }

        // A null timeline or a timeline whose native handle is gone gives false without calling
        // native code.
        if ((timeline != null) && !timeline.invalidObject()) {
            return nativePlayback(timeline.getInternalObject(), mediaBegin, mediaEnd, flags);
        } else {
            return false;
        }
    }

    /**
     * 合成预览时间线, 播放的同时也会渲染mp4文件
     *
     * @param timeline  = 预览时间线
     * @param filePath  = 输出文件名
     * @param mediaBegin  = 预览时间线开始点 - 单位ms
     * @param mediaEnd  = 预览时间线结束点 - 单位ms
     * @param flags     = 预览模式
     * @return - 编辑成功返回true，否则返回false.
     */
    public boolean compileTimeline(XavEditTimeline timeline, String filePath, long mediaBegin, long mediaEnd, int flags) {
        if (!isReady()) {
            return false;
        }

        if ((timeline != null) && !timeline.invalidObject()) {
            // A null config passes through to native code, which then uses its default encoding
            // settings.
            return nativeCompile(timeline.getInternalObject(), filePath, mediaBegin, mediaEnd, flags, null);
        } else {
            return false;
        }
    }

    /**
     * 合成预览时间线, 播放的同时也会渲染mp4文件, 带编码规范
     *
     * @param timeline 预览时间线
     * @param filePath 输出文件名
     * @param mediaBegin = 预览时间线开始点 - 单位ms
     * @param mediaEnd = 预览时间线结束点 - 单位ms
     * @param flags   预览模式
     * @param config  = 编码配置
     * @return - 编辑成功返回true，否则返回false.
     */
    public boolean compileTimelineWithConfig(XavEditTimeline timeline, String filePath, long mediaBegin, long mediaEnd, int flags, XavCompileConfig config) {
        if (!isReady()) {
            // Unlike compileTimeline, this variant logs the output path on each early failure so a
            // failed export can be traced.
            Log.e(TAG, "Compile file and SDK is not initialize, filePath: "+filePath);
            return false;
        }

        if ((timeline != null) && !timeline.invalidObject()) {
            return nativeCompile(timeline.getInternalObject(), filePath, mediaBegin, mediaEnd, flags, config);
        } else {
            Log.e(TAG, "Compile file and timeline is invalid, filePath : "+filePath);
            return false;
        }
    }

    /**
     * Seek预览
     *
     * @param timeline = 预览时间线
     * @param mTime    = 媒体当前时间 - 单位ms
     * @param flags    = Seek模式
     * @return true or false
     */
    public boolean seek(XavEditTimeline timeline, long mTime, int flags) {
        if (!isReady()) {
            return false;
        }

        if (timeline != null && !timeline.invalidObject()) {
            return nativeSeek(timeline.getInternalObject(), mTime, flags);
        } else {
            return false;
        }
    }

    /**
     * 设置预览窗口
     *
     * @param view = 视图窗口 - SurfaceView类型
     */
    public boolean attachSurfaceView(XavSurfaceView view) {
        if (!isReady()) {
            return false;
        }

        // A view whose native window handle is 0 (edit mode or already detached) is rejected
        // rather than attached.
        if (view != null && view.getInternalObject() != 0) {
            return nativeAttachVideoDisplayWindow(view.getInternalObject());
        } else {
            return false;
        }
    }

    /**
     * 设置预览窗口
     *
     * @param view = 视图窗口 - TextureView类型
     */
    public boolean attachTextureView(XavTextureView view) {
        if (!isReady()) {
            return false;
        }

        if (view != null && view.getInternalObject() != 0) {
            return nativeAttachVideoDisplayWindow(view.getInternalObject());
        } else {
            return false;
        }
    }

    /**
     * 取消设置预览窗口
     *
     * @param view = 视图窗口 - SurfaceView类型
     */
    public void detachSurfaceView(XavSurfaceView view) {
        if (!isReady()) {
            return;
        }

        // A null view detaches handle 0. What native code does with 0 is up to
        // nativeDetachVideoDisplayWindow.
        nativeDetachVideoDisplayWindow(view != null ? view.getInternalObject() : 0);
    }

    /**
     * 取消设置预览窗口
     *
     * @param view = 视图窗口 - TextureView类型
     */
    public void detachTextureView(XavTextureView view) {
        if (!isReady()) {
            return;
        }

        nativeDetachVideoDisplayWindow(view != null ? view.getInternalObject() : 0);
    }

    /**
     * 停止编辑
     */
    public void stopEngine() {
        if (!isReady()) {
            return;
        }

        nativeStopEngine();
    }

    //回收底层内存
    public void reclaimResources() {
        if (!isReady()) {
            return;
        }

        nativeReclaimResources();
    }

    /**
     * 设置参数
     *
     * @param level = 日志等级, 仅接受1~4
     * @return true or false
     */
    public boolean setLogLevel(int level) {
        if (!isReady()) {
            return false;
        }

        // Only levels 1 through 4 reach native code. For example, 0 or 5 returns false with no
        // change.
        if (level == 1 || level == 2 || level == 3 || level == 4) {
            return nativeSetLogLevel(level);
        } else {
            return false;
        }
    }

    /**
     * 媒体文件信息(同步)
     *
     * @param filePath = 文件名(包含路径)
     * @return 文件信息
     */
    public static XavAVFileInfo getAVFileInfo(String filePath) {
        if (!isReady()) {
            return null;
        }

        // The native call fills this object in place. On failure, null is returned rather than a
        // partly filled object.
        XavAVFileInfo fileInfo = new XavAVFileInfo();
        if (!nativeGetAVFileInfoFromFile(filePath, fileInfo)) {
            fileInfo = null;
        }
        return fileInfo;
    }

    public static void clearAVFileInfoCache(String url) {
        if (!isReady()) {
            return;
        }

        nativeClearAVFileInfoCache(url);
    }

    /**
     *  单文件转码。
     * @param inputFilePath 输入文件路径
     * @param inStart 输入文件裁剪的开始时间
     * @param inEnd 输入文件裁剪的结束时间
     * @param outputFilePath 输出文件路径
     * @param mCodecType 编码类型
     * @param compileConfig 码率配置
     * @return 成功返回true，否则返回false
     */
    public static boolean transcodeFile(String inputFilePath, long inStart, long inEnd, String outputFilePath, int mCodecType, XavCompileConfig compileConfig) {
        if (!isReady()) {
            return false;
        }

        // Native transcoding takes a list of [start, end] ranges. A single trim is wrapped as one
        // range, for example {{1000, 5000}}.
        long[][] inputTimeline = new long[][]{new long[]{inStart, inEnd}};
        // Native code returns an int where 0 means failure. Any non-zero value maps to true.
        return (nativeFileTranscode(inputFilePath, inputTimeline, outputFilePath, mCodecType, compileConfig) != 0);
    }

    /**
     * 单文件编译
     *
     * @param inputFilePath 输入文件路径
     * @param inStart       输入文件裁剪的开始时间
     * @param inEnd         输入文件裁剪的结束时间
     * @param outputFilePath 输出文件路径
     * @param videoStart  转码后视频的起始时间
     * @param useHardwareEncode 是否使用硬编码
     * @param videoEnd    转码后视频的结束时间
     * @return 成功返回true，否则返回false
     */
    public static boolean compileFile(String inputFilePath, long inStart, long inEnd, String outputFilePath,
                                      int videoStart, int useHardwareEncode, int videoEnd) {
        if (!isReady()) {
            return false;
        }

        // Same single-range wrapping as transcodeFile. keepDurationUnchanged is always passed as
        // true here.
        long[][] inputTimeline = new long[][]{new long[]{inStart, inEnd}};
        // The native result is a compile id. Only 0 is treated as failure, and the id itself is
        // discarded.
        return (nativeCompileFile(inputFilePath, inputTimeline, outputFilePath, useHardwareEncode,
                true, videoStart, videoEnd) != 0);
    }

    /**
     * String labels that getEngineState maps the native integer states onto.
     */
    public static class EngineState {

        public static final String STOPPED = "STOPPED";  //编辑引擎停止
        public static final String PLAYBACK = "PLAYBACK"; //时间线播放中
        public static final String SEEKING = "SEEKING";  // 	编辑引擎Seek中
        public static final String COMPILE = "COMPILE";  // 	时间线编辑中
        public static final String CAPTURE_PREVIEW = "CAPTURE_PREVIEW"; //录制预览中
        public static final String CAPTURE_RECORDING = "CAPTURE_RECORDING"; //录制中
    }

    /**
     * 查询编辑引擎当前状态
     */
    public String getEngineState() {
        // Before init the engine is reported as stopped instead of returning null.
        if (!isReady()) {
            return EngineState.STOPPED;
        }

        int state = nativeEngineState();
        // Maps native codes 1 through 5 to labels. Any other code, including 0, reads as STOPPED.
        switch (state) {
            case 1:
                return EngineState.PLAYBACK;

            case 2:
                return EngineState.SEEKING;

            case 3:
                return EngineState.COMPILE;

            case 4:
                return EngineState.CAPTURE_PREVIEW;

            case 5:
                return EngineState.CAPTURE_RECORDING;

            default:
                return EngineState.STOPPED;
        }
    }

    /**
     * 查询编辑引擎是否停止
     */
    public boolean isEngineStopped() {
        if (!isReady()) {
            return true;
        }

        return nativeIsEngineStopped();
    }

    /**
     * 设置编辑逻辑主动通知开关
     *
     * @param l       = XavEditNotifyListener回调
     */
    public void setEditNotifyListener(IXavEditNotifyListener l) {
        if (!isReady()) {
            return;
        }

        nativeSetEditWrapperListener(l);
    }

    /**
     * 设置编辑状态监听器
     */
    public void addEditorStateListener(IXavEditorStateChangedListener l) {
        if (!isReady()) {
            return;
        }

        // The ready check runs first, so a null listener is ignored silently before init and only
        // throws NullPointerException once the wrapper is ready.
        Objects.requireNonNull(l, "l == null");
        listenerManager.addListener(l);
    }

    /**
     * 清理一个状态监听器
     */
    public void removeEditorStateListener(IXavEditorStateChangedListener l) {
        if (!isReady()) {
            return;
        }

        Objects.requireNonNull(l, "l == null");
        listenerManager.removeListener(l);
    }

    /**
     * 查询是否包含状态监听器
     */
    public boolean hasEditorStateListeners() {
        if (!isReady()) {
            return false;
        }

        return listenerManager.hasListeners();
    }

    /**
     * 增加状态监听owner，owner不能为null
     */
    public boolean addOwner(@NonNull String owner) {
        if (!isReady()) {
            return false;
        }

        // Same order as the listener methods: null throws only when the wrapper is ready.
        Objects.requireNonNull(owner, "owner == null");
        return listenerManager.tryStart(owner);
    }

    /**
     * 判断owner是否已经登记
     */
    public boolean hasOwner(@NonNull String owner) {
        if (!isReady()) {
            return false;
        }

        Objects.requireNonNull(owner, "owner == null");
        return listenerManager.isOwner(owner);
    }

    /**
     * 更新编译回调接口
     *
     * @param l = XavCompileListener接口
     */
    public void setCompileListener(IXavCompileListener l) {
        if (!isReady()) {
            return;
        }

        nativeSetCompileListener(l);
    }

    /**
     * 设置动态贴纸功能人脸信息回调
     *
     * @param l = IXavHumanActionInfoListener接口
     */
    public void setHumanActionInfoListener(IXavHumanActionInfoListener l) {
        if (!isReady()) {
            return;
        }

        nativeSetHumanActionInfoListener(l);
    }

    /**
     * 设置日志回调开关
     *
     * @param l       = IXavLogListener回调
     * @param bEnable = true or false
     */
    public void setLogListener(IXavLogListener l, boolean bEnable) {
        if (!isReady()) {
            return;
        }

        nativeSetLogListener(l, bEnable);
    }

    /**
     * 更新播放回调开关
     *
     * @param l = XavPlaybackListener回调
     */
    public void setPlaybackListener(IXavPlaybackListener l) {
        if (!isReady()) {
            return;
        }

        nativeSetPlaybackListener(l);
    }

    /**
     * 设置录制回调
     *
     * @param l = IXavCaptureListener接口
     */
    public void setCaptureListener(IXavCaptureListener l) {
        if (!isReady()) {
            return;
        }

        nativeSetCaptureListener(l);
    }

    /**
     * 获取当前 capture session
     *
     * @return - 当前 capture session 配置.
     */
    public XavCaptureSession getCurrentCaptureSession() {
        if (!isReady()) {
            return null;
        }

        return nativeGetCurrentCaptureSession();
    }
    /**
     * 开始视频预览
     *
     * @param cameraFacing  = 摄像头方向
     * @param width         = 预览宽度
     * @param height        = 预览高度
     * @param captureConfig = 预览配置
     */
    public boolean startCapturePreview(int cameraFacing, int width, int height, XavCaptureSession captureConfig) {
        if (!isReady()) {
            return false;
        }

        // Only facing values 0 and 1 are accepted. A null captureConfig is passed as handle 0.
        if (cameraFacing == 0 || cameraFacing == 1) {
            return nativeStartCapturePreview(cameraFacing, width, height,
                    ((captureConfig != null) ? captureConfig.getInternalObject() : 0));
        } else {
            return false;
        }
    }

    /**
     * 不停止预览更新画面比例
     *
     * @param ratio = 画面比例
     */
    public boolean switchCapturePreviewAspectRatio(int ratio) {
        if (!isReady()) {
            return false;
        }

        return nativeSwitchCapturePreviewAspectRatio(ratio);
    }

    /**
     * 不停止预览更新capture session参数
     *
     * @param captureConfig = 预览配置
     */
    public void updateCaptureSession(XavCaptureSession captureConfig) {
        if (!isReady()) {
            return;
        }

        nativeUpdateCaptureSession(captureConfig);
    }

    /**
     * 开始视频录制
     *
     * @param filePath = 输出文件路径
     * @return true or false
     */
    public boolean startRecording(String filePath, int videoMaxDur) {
        if (!isReady()) {
            return false;
        }

        // A null filePath throws NullPointerException here. An empty path returns false.
        if (filePath.isEmpty()) {
            return false;
        }

        return nativeStartRecording(filePath, videoMaxDur);
    }

    /**
     * 停止视频录制
     */
    public void stopRecording() {
        if (!isReady()) {
            return;
        }

        nativeStopRecording();
    }

    /**
     * 停止视频录制和预览
     */
    public void stopCapture() {
        if (!isReady()) {
            return;
        }

        nativeStopCapture();
    }

    /**
     * 设置录制轮询模式
     *
     * @param mode = 录制模式
     * @return true or false
     */
    public boolean setCaptureMode(int mode) {
        if (!isReady()) {
            return false;
        }

        // Capture mode lives on the Java camera object, not in native code, so this fails while no
        // camera exists.
        XavCamera camera = XavCamera.getCamera();
        if (camera == null) {
            android.util.Log.e(TAG, "Android camera is not init in setCaptureMode");
            return false;
        }

        return camera.setCaptureMode(mode);
    }

    /**
     * 获取录制轮询模式
     *
     * @return 录制轮询模式
     */
    public int getCaptureMode() {
        if (!isReady()) {
            return 0;
        }

        XavCamera camera = XavCamera.getCamera();
        if (camera == null) {
            android.util.Log.e(TAG, "Android camera is not init in getCaptureMode");
            return 0;
        }

        return camera.getCaptureMode();
    }

    /**
     * 设置变焦
     */
    public boolean setZoom(float factor) {
        if (!isReady()) {
            return false;
        }

        // Zoom is only forwarded to native code when the device reports support for it.
        if (!isZoomSupported()) {
            return false;
        }

        return nativeSetZoom(factor);
    }

    /**
     * 是否支持变焦
     */
    public boolean isZoomSupported() {
        if (!isReady()) {
            return false;
        }

        return nativeIsZoomSupported();
    }

    /**
     * 获取最大变焦
     */
    public float getMaxZoom() {
        // Returns -1 before init and 1.0 (no zoom) when zoom is unsupported, so callers can tell
        // these two cases apart.
        if (!isReady()) {
            return -1;
        }

        if (!isZoomSupported()) {
            return 1.0f;
        }

        return nativeGetMaxZoom();
    }

    /**
     * 是否支持曝光补偿
     */
    public boolean isExposureCompensationSupported() {
        if (!isReady()) {
            return false;
        }

        return nativeIsExposureCompensationSupported();
    }

    /**
     * 设置曝光补偿索引值
     */
    public boolean setExposureCompensation(float index) {
        if (!isReady()) {
            return false;
        }

        return nativeSetExposureCompensation(index);
    }

    /**
     * 获取曝光补偿支持的步长（单位：EV）
     */
    public float getExposureCompensationStep() {
        if (!isReady()) {
            return 0.0f;
        }

        // A step of 0 signals that exposure compensation is unsupported.
        if (!isExposureCompensationSupported()) {
            return 0.0f;
        }

        return nativeGetExposureCompensationStep();
    }

    /**
     * 获取曝光补偿的最小索引值
     */
    public int getExposureCompensationMinValue() {
        if (!isReady()) {
            return 0;
        }

        return nativeGetExposureCompensationMinValue();
    }

    /**
     * 获取曝光补偿的最大索引值
     */
    public int getExposureCompensationMaxValue() {
        if (!isReady()) {
            return 0;
        }

        return nativeGetExposureCompensationMaxValue();
    }

    /**
     * 截屏
     */
    public boolean takePicture(int orientationHint) {
        if (!isReady()) {
            return false;
        }

        // Fails early while no camera exists. The log text names toggleFlash although this is
        // takePicture.
        if (XavCamera.getCamera() == null) {
            android.util.Log.e(TAG, "Android camera is not init in toggleFlash");
            return false;
        }

        return nativeTakePicture(orientationHint);
    }

    /**
     * 设置闪光灯模式
     */
    public boolean setFlashMode(int mode) {
        if (!isReady()) {
            return false;
        }

        XavCamera camera = XavCamera.getCamera();
        if (camera == null) {
            android.util.Log.e(TAG, "Android camera is not init in toggleFlash");
            return false;
        }

        return camera.setFlashMode(mode);
    }

    public int getFlashMode() {
        if (!isReady()) {
            return 0;
        }

        XavCamera camera = XavCamera.getCamera();
        if (camera == null) {
            android.util.Log.e(TAG, "Android camera is not init in getFlashMode");
            return 0;
        }

        return camera.getFlashMode();
    }

    /**
     * 取消编译
     * @param compileId
     */
    public void cancelCompile(int compileId) {
        if (!isReady()) {
            return;
        }

        nativeCancelCompile(compileId);
    }

    /**
     * 开始聚焦
     */
    public boolean startManualFocus(RectF rectF) {
        if (!isReady()) {
            return false;
        }

        // Native code takes left, right, top, bottom, which differs from RectF's left, top, right,
        // bottom order. A null rect throws NullPointerException.
        return nativeStartManualFocus(rectF.left, rectF.right, rectF.top, rectF.bottom);
    }


    /**
     * 设置自定义功能数据回调
     *
     * @param l = IXavExtraSourceListener接口
     */
    public void setExtraSourceListener(IXavExtraSourceListener l) {
        if (!isReady()) {
            return;
        }

        nativeSetExtraSourceListener(l);
    }

    /**
     * 缓存扩展信息
     * @param key
     * @param value
     */
    public void putExtra(String key, Object value) {
        // Extras work even before init, because they do not check isReady.
        try {
            cache.put(key, value);
        } catch (Exception ignored) {

        }
    }

    /**
     * 获取缓存的扩展信息
     * @param key
     * @return
     */
    public Object getExtra(String key) {
        try {
            return cache.get(key);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * 清除key缓存的扩展信息
     * @param key
     */
    public void removeExtra(String key) {
        try {
            cache.remove(key);
        } catch (Exception ignored) {

        }
    }

    /**
     * 清除所有扩展信息
     *
     */
    public void clearExtras() {
        try {
            cache.clear();
        } catch (Exception ignored) {

        }
    }

    /**
     * @brief 创建实例
     *
     * @param encodeType = 编码类型
     *
     * @return - 如果创建成功返回 true，否则返回 false
     */
    private native boolean nativeCreateInstance(int encodeType);

    /**
     * @brief 释放实例
     */
    private native void nativeRelease();

    /**
     * @brief 释放缩略图引擎
     */
    private static native void nativeReleaseThumbnailEngine();

    /**
     * @brief 设置wrapper的日志等级
     *
     * @param level = 日志等级
     *
     * @return 如果设置成功返回 true，否则返回 false
     */
    private static native boolean nativeSetLogLevel(int level);

    /**
     * @brief 设置编辑逻辑主动通知回调
     *
     * @param l = Wrapper通发通知回调
     */
    private static native void nativeSetEditWrapperListener(IXavEditNotifyListener l);

    /**
     * @brief 设置编译回调
     *
     * @param l = 编译回调
     */
    private static native void nativeSetCompileListener(IXavCompileListener l);

    /**
     * @brief 设置日志回调开关及函数
     *
     * @param bEnable = 回调开关 true or false
     */
    private static native void nativeSetLogListener(IXavLogListener l, boolean bEnable);

    /**
     * @brief 设置动态贴纸功能人脸信息回调
     *
     * @param l = 人脸信息的回调
     */
    private static native void nativeSetHumanActionInfoListener(IXavHumanActionInfoListener l);

    /*
     * @brief 设置播放回调
     *
     * @param l = 播放回调
     */
    private static native void nativeSetPlaybackListener(IXavPlaybackListener l);

    /**
     * @brief 播放时间线
     *
     * @param timeline_handle = 时间线句柄
     * @param media_begin     = 开始时间
     * @param media_end       = 结束时间
     * @param flags           = 播放模式
     *
     * @return 如果播放成功返回 true，否则返回 false
     */
    private native boolean nativePlayback(long timeline_handle, long media_begin, long media_end, int flags);

    /**
     * @brief 合成时间线
     *
     * @param timeline_handle = 时间线句柄
     * @param file_path       = 输出文件名
     * @param media_begin     = 开始时间
     * @param media_end       = 结束时间
     * @param flags           = 播放模式
     * @param compileConfig   = 编码配置
     *
     * @return 如果编辑成功返回 true，否则返回 false
     */
    private native boolean nativeCompile(long timeline_handle, String file_path, long media_begin, long media_end, int flags, XavCompileConfig compileConfig);

    /**
     * @brief Seek时间线
     *
     * @param timeline_handle = 时间线句柄
     * @param media_time      = 媒体时间
     * @param flags           = seek模式
     *
     * @return 如果Seek成功返回 true，否则返回 false
     */
    private native boolean nativeSeek(long timeline_handle, long media_time, int flags);

    /**
     * @brief 设置播放窗口的视频输出回调
     *
     * @param l = 视频输出回调
     */
    private native void nativeSetVideoOutputListener(IXavVideoOutputListener l);

    /**
     * @brief 设置时间线对象的渲染界面
     *
     * @param p = 窗口指针
     *
     * @return 如果设置成功返回 true，否则返回 false
     */
    private native boolean nativeAttachVideoDisplayWindow(long p);

    /**
     * @brief 移除时间线对象的渲染界面
     *
     * @param p = 窗口指针
     *
     * @return 如果设置成功返回 true，否则返回 false
     */
    private native boolean nativeDetachVideoDisplayWindow(long p);

    /**
     * @brief 停止所有引擎动作
     */
    private native void nativeStopEngine();

    /**
     * @brief 回收底层内存
     */
    private native void nativeReclaimResources();

    /*
     * @brief 获得当前引擎模式
     *
     * @return 引擎模式
     */
    private native int nativeEngineState();

    /*
     * @brief 获得引擎是否停止
     *
     * @return 引擎是否已经停止
     */
    private native boolean nativeIsEngineStopped();

    /**
     * @brief 设置录制回调
     *
     * @param l = 录制回调
     */
    private static native void nativeSetCaptureListener(IXavCaptureListener l);

    /**
     * @brief 是否支持变焦
     *
     * @return true or false
     */
    private native boolean nativeIsZoomSupported();

    /**
     * @brief 获取最大变焦
     *
     * @return float
     */
    private native float nativeGetMaxZoom();

    /**
     * @brief 设置变焦
     *
     * @param factor = 变焦比率
     *
     * @return 如果设置成功返回 true，否则返回 false
     */
    private native boolean nativeSetZoom(float factor);

    /**
     * @brief 是否支持曝光补偿
     */
    private native boolean nativeIsExposureCompensationSupported();

    /**
     * @brief 设置曝光补偿索引值
     */
    private native boolean nativeSetExposureCompensation(float index);

    /**
     * @brief 获取曝光补偿支持的步长（单位：EV）
     */
    private native float nativeGetExposureCompensationStep();

    /**
     * @brief 获取曝光补偿的最小索引值
     */
    private native int nativeGetExposureCompensationMinValue();

    /**
     * @brief 获取曝光补偿的最大索引值
     */
    private native int nativeGetExposureCompensationMaxValue();

    /**
     * @brief 获取截屏图片
     *
     */
    private native boolean nativeTakePicture(int orientationHint);

    /**
     * @brief 设置闪光灯状态
     *
     * @return 如果设置成功返回 true，否则返回 false
     */
    private native boolean nativeToggleFlash(int mode);

    /**
     * @brief 啓动预览流程
     *
     * @return 如果启动成功返回 true，否则返回 false
     */
    private native boolean nativeStartCapturePreview(int cameraFacing, int width, int height, long captureConfig);

    /**
     * @brief changed capture session but no stop preview
     *
     * @return 如果启动成功返回 true，否则返回 false
     */
    private native boolean nativeSwitchCapturePreviewAspectRatio(int ratio);

    /**
     * @brief changed capture session but no stop preview
     */
    private native void nativeUpdateCaptureSession(XavCaptureSession sessionConfig);

    /**
     * @brief 获取当前 capture session
     */
    private native XavCaptureSession nativeGetCurrentCaptureSession();

    /**
     * @brief 开始录制
     *
     * @return 如果开始录制成功返回 true，否则返回 false
     */
    private native boolean nativeStartRecording(String file_path, int videoMaxDur);

    /**
     * @brief 停止录制
     */
    private native void nativeStopRecording();

    /**
     * @brief 停止预览
     */
    private native void nativeStopCapture();

    /**
     * @brief 设置自定义功能数据回调
     *
     * @param l = 自定义功能数据的回调
     */
    private static native void nativeSetExtraSourceListener(IXavExtraSourceListener l);

    /**
     * @brief 取消编译
     * @param compileId
     */
    private native void nativeCancelCompile(int compileId);

    /**
     * @brief 开始聚焦
     */
    private native boolean nativeStartManualFocus(float left, float right, float top, float bottom);

    /**
     * @brief 结束聚焦
     */
    private native void nativeCancelManualFocus();

    /**
     * @brief 清除媒体文件信息缓存
     */
    private static native void nativeClearAVFileInfoCache(String url);

    /**
     * 获取媒体文件整体信息(同步)
     *
     * @brief 获取媒体文件整体信息 - 同步
     * @param filePath = 文件名(包含全路径)
     * @param fileInfo = 文件信息
     * @return - 如果成功返回true，否则返回false.
     */
    private static native boolean nativeGetAVFileInfoFromFile(String filePath, XavAVFileInfo fileInfo);

    /*
     * @brief 用时间线转码单文件
     *
     * @param inputFilePath 文件名(包含全路径)
     * @param inputTimeline 多个裁剪时间点
     * @param outputFilePath 文件名(包含全路径)
     * @param mCodecType 编码规格
     * @param compileConfig 编码配置
     *
     * @return - 成功返回非0值
     */
    private native static int nativeFileTranscode(String inputFilePath, long[][] inputTimeline, String outputFilePath, int mCodecType, XavCompileConfig compileConfig);

    /*
     * @brief 用时间线编译单文件
     *
     * @param inputFilePath 文件名(包含全路径)
     * @param inputTimeline 多个裁剪时间点
     * @param outputFilePath 文件名(包含全路径)
     * @param use_hardware_encode 是否使用硬编码
     * @param keepDurationUnchanged 是否保持时长
     * @param videoStart 视频起始时间
     * @param videoEnd 视频结束时间
     *
     * @return 编译id
     */
    private native static int nativeCompileFile(String inputFilePath, long[][] inputTimeline, String outputFilePath,
                                                int use_hardware_encode, boolean keepDurationUnchanged, int videoStart, int videoEnd);
}
