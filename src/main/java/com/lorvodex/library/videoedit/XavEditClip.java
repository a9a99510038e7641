/*
 * Wraps one native edit clip, addressed by the handle m_internalObject inherited from
 * XavFilterOperations. Each public method first calls invalidObject, and if the handle is unusable
 * it returns a fixed fallback without reaching native code: -1 for ints and positions, an empty
 * path, false, 0, 1.0 for speed, Float.MIN_VALUE, or the None blend mode; the void setters simply
 * return. Otherwise the handle and arguments go to a matching native method. The nested classes
 * supply the clip types, capability flags and parameter keys those methods take. Only
 * setBlurRadius, setBackgroundColor and modifyVirtualClip check their input in Java first.
 */
package com.lorvodex.library.videoedit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.lorvodex.library.videoedit.define.XavFilterDef;

public class XavEditClip extends XavFilterOperations {
    private static final String TAG = "XavEditClip";

    /**
     * XavEditClip 类型
     */
    public static class ClipType {
        /**
         * 无效
         */
        public static final int INVALID = -1;
        /**
         * 普通
         */
        public static final int TYPE_0 = 0;
        /**
         * 片头
         */
        public static final int TYPE_1 = 1;
        /**
         * 片尾
         */
        public static final int TYPE_2 = 2;
        /**
         * 转场
         */
        public static final int TYPE_3 = 3;
        /**
         * 虚拟clip
         */
        public static final int TYPE_4 = 4;
        public static final int TYPE_5 = 5;
    }

    /**
     * XavEditClip 扩展能力标识
     */
    public static class ExtraCapacityFlags {
        /**
         * 预解码（片头特效）
         */
        public static final int FLAG_2 = 2;
        /**
         * 预解码（转场特效）
         */
        public static final int FLAG_4 = 4;
        /**
         * 支持全屏滤镜
         */
        public static final int FLAG_16 = 16;
        /**
         * 开启背景模糊
         */
        public static final int FLAG_32 = 32;
    }

    /**
     * XavEditClip Filter名
     */
    public static class FxParamNames {
        /**
         * These key strings are passed unchanged as the key of getExtraCapacityParam and
         * setExtraCapacityParam; the Java side does not check a key against this list.
         */
        public static final String FX_PAN = "pan";
        public static final String FX_SCAN = "scan";
        /**
         * setBlurRadius is a separate setter for the blur radius, and only that setter rejects
         * negative values in Java before reaching native code.
         */
        public static final String FX_BLUR_RADIUS = "blurRadius";
        /**
         * 背景色R分量
         */
        public static final String FX_BG_COLOR_R = "bgColorR";
        /**
         * 背景色G分量
         */
        public static final String FX_BG_COLOR_G = "bgColorG";
        /**
         * 背景色B分量
         */
        public static final String FX_BG_COLOR_B = "bgColorB";
        /**
         * 背景色A分量
         */
        public static final String FX_BG_COLOR_A = "bgColorA";
        /**
         * 淡入
         */
        public static final String FX_FADE_IN = "fadeIn";
        /**
         * 淡出
         */
        public static final String FX_FADE_OUT = "fadeOut";
    }

    /**
     * XavEditClip 属性
     */
    public static class TransformKeys {
        /**
         * translation以图片resolution的二分之一为单位。
         * 若要偏移出resolution的一般，translation传0.8~1.2。
         * 若要偏移出三分之一，translation传1.33~1.36
         * 若要偏移出需要偏移x倍resolution的二分之一，则传x的倒数。
         * 如1.7倍，则传0.588~0.59
         */
        public static final String KEY_TRANSLATION_X = "translation_x";
        public static final String KEY_TRANSLATION_Y = "translation_y";
        public static final String KEY_SCALE_X = "scale_x";
        public static final String KEY_SCALE_Y = "scale_y";
        public static final String KEY_ROTATION_ANGLE = "rotation_angle";
        public static final String KEY_OPACITY_MODE = "opacity_mode";
        public static final String KEY_OPACITY = "opacity";
        /**
         * Each constant passes an explicit value equal to its ordinal (FadeIn 0, FadeOut 1,
         * Constant 2). The no-argument constructor would leave value at -1, but no constant uses
         * it.
         */
        public enum OpacityMode {
            Opacity_FadeIn(0),
            Opacity_FadeOut(1),
            Opacity_Constant(2);
            public int value = -1;
            OpacityMode() { }
            OpacityMode(int value) { this.value = value;}
        };
    }

    /**
     * 获取 XavEditClip的类型
     * @return 详见 XavEditClip类型
     */
    public int getClipType() {
        if (invalidObject())
            return -1;

        // The result is compared with the ClipType codes; modifyVirtualClip relies on it being
        // TYPE_4 for virtual clips.
        return nativeGetClipType(m_internalObject);
    }

    /**
     * 获取XavEditClip在坐标轨中的起始点（定义轨上序列长度）
     * 序列长度指总timeline去除逗留后实际输出的长度
     * @return 序列起始点坐标 （单位：毫秒时间戳）
     */
    public long getSequenceStartPosition() {
        if (invalidObject())
            return -1L;

        // The same native getter serves both ends of the sequence range: true asks for the start
        // and false for the end.
        return nativeGetSequencePosition(m_internalObject, true);
    }

    /**
     * 获取XavEditClip在坐标轨中的终点（定义轨上序列长度）
     * 序列长度指总timeline去除逗留后实际输出的长度
     * @return 序列终点坐标 （单位：毫秒时间戳）
     */
    public long getSequenceEndPosition() {
        if (invalidObject())
            return -1L;

        // Shares nativeGetSequencePosition with the start getter, with false selecting the end
        // point.
        return nativeGetSequencePosition(m_internalObject, false);
    }

    /**
     * 获取XavEditClip对应媒体文件的路径
     * @return XavEditClip对应媒体文件的路径
     */
    public String getFilePath() {
        if (invalidObject())
            return "";

        return nativeGetFilePath(m_internalObject);
    }

    /**
     * 获取XavEditClip在Track中的起始点
     * @return 起始点坐标 （单位：毫秒时间戳）
     */
    public long getTrimStartPosition() {
        if (invalidObject())
            return -1L;

        // One native getter serves both trim ends: true selects the start and false the end.
        return nativeGetTrimPosition(m_internalObject, true);
    }

    /**
     * 获取XavEditClip在Track中的终点
     * @return 终点坐标 （单位：毫秒时间戳）
     */
    public long getTrimEndPosition() {
        if (invalidObject())
            return -1L;

        return nativeGetTrimPosition(m_internalObject, false);
    }

    /**
     * 获取XavEditClip的速度
     * @return 速度
     */
    public float getSpeed() {
        // Unlike the other getters, an invalid clip yields 1.0 here, a value a valid clip at
        // normal speed also returns.
        if (invalidObject())
            return 1.0f;

        return nativeGetSpeed(m_internalObject);
    }

    /**
     * 设置XavEditClip的音量
     * @param vol 音量
     */
    public void setVolume(int vol) {
        if (invalidObject())
            return;

        // Gives no result, so neither an invalid clip nor a native failure is visible to the
        // caller.
        nativeSetVolume(m_internalObject, vol);
    }

    /**
     * 获取XavEditClip的音量
     * @return 音量
     */
    public int getVolume() {
        if (invalidObject())
            return -1;

        // -1 marks an invalid clip, since the value is otherwise whatever the native side stores.
        return nativeGetVolume(m_internalObject);
    }

    /**
     * 设置XavEditClip在Track中的起始点
     * 注意：设置值需要在[0，ClipMediaLength）的范围内，否则可能会设置失败
     * @param time 设置时间戳（单位：毫秒）
     * @return 修改后的时间戳
     */
    public long setTrimStartPosition(long time) {
        if (invalidObject())
            return -1L;

        // Returns the position the native side settled on, which the caller should use instead of
        // assuming the requested time was applied.
        return nativeSetTrimPosition(m_internalObject, true, time);
    }

    /**
     * 设置XavEditClip在Track中的终点
     * 注意：设置值需要在[0，ClipMediaLength）的范围内，且大于起始坐标一秒以上，否则可能会设置失败
     * @param time 设置时间戳（单位：毫秒）
     * @return 修改后的时间戳
     */
    public long setTrimEndPosition(long time) {
        if (invalidObject())
            return -1L;

        // Shares the native setter with the start; false selects the end point, and the return
        // value is the resulting end position.
        return nativeSetTrimPosition(m_internalObject, false, time);
    }

    /**
     * 设置XavEditClip的速度
     * @param speed 速度
     * @return 处理结果
     */
    public boolean setSpeed(float speed) {
        if (invalidObject())
            return false;

        // The speed goes to native code as given; no range check is made here.
        return nativeSetSpeed(m_internalObject, speed);
    }

    /**
     * Video content adaptive
     * 当前fitMode会存在于外挂滤镜窗口中 若IFilterWindow::isNeedClipInput返回为:true  那么输入Filter的Texture是以该模式处理过后的
     * 开启或关闭，默认是关闭
     *
     * @param showall 如果为true， 该clip在输出时画面全屏显示视频内容，适当的时候会留黑边（不裁剪内容）
     *                否则，画面全屏填充，适当的时候会被裁剪内容
     * @return false 失败，通常是因为不能分配内存
     */
    public boolean setClipFitMode(boolean showall) {
        if (invalidObject())
            return false;

        // Passes showall through; true keeps the whole picture with borders and false fills the
        // frame and crops.
        return nativeSetClipFitMode(m_internalObject, showall);
    }

    /**
     * 判断当前是否为裁剪模式
     *
     * @return 如果为裁剪模式，那么返回true,否则返回false （详细信息见setClipFitMode)
     * @see XavEditClip#setClipFitMode(boolean)
     */
    public boolean isClipFitOutput() {
        if (invalidObject())
            return false;

        // Reports the mode last set through setClipFitMode, as kept by the native clip.
        return nativeIsClipFitOutput(m_internalObject);
    }

    /**
     * 修改虚拟XavEditClip输出的内容
     * @param bmp bmp中的内容就是XavEditClip在timeline窗口中的预览图
     * @return true, 修改成功； false, 否则
     */
    public boolean modifyVirtualClip(Bitmap bmp) {
        if (invalidObject())
            return false;

        // Only virtual clips (TYPE_4) accept a new bitmap, and any other type is refused before
        // native code is called. This makes a second native call, to read the type, before the
        // update.
        if (getClipType() != ClipType.TYPE_4) {
            return false;
        }

        return nativeModifyVirtualClip(m_internalObject, bmp);
    }

    /**
     * 获取当前时间点特效参数的数值
     * @param paramName 需要获取的FX参数key
     * @return value
     */
    public float getAttributeFxParamValue (String paramName) {
        // 0.0 is returned for an invalid clip, which a valid parameter can also hold, so the two
        // cases can't be told apart by value.
        if (invalidObject())
            return 0.0f;

        return nativeGetAttributeFxParamValue(m_internalObject, paramName);
    }

    /**
     * 设置特效参数数值
     * @param paramName 需要设置的FX参数key
     * @param value     需要设置的FX数值
     * @return true，设置成功；false，设置失败
     */
    public boolean setAttributeFxParamValue (String paramName, float value) {
        if (invalidObject())
            return false;

        // The parameter name and value go to native code unchecked; the boolean result is the only
        // sign that the name was accepted.
        return nativeSetAttributeFxParamValue(m_internalObject, paramName, value);
    }

    /**
     * 获取当前时间点特效类型参数的数值
     * @param paramName 需要获取的FX参数key
     * @return value
     */
    public int getAttributeFxParamIntValue (String paramName) {
        // An invalid clip gives 0 here, matching the float getter's 0.0 fallback rather than the
        // -1 used elsewhere.
        if (invalidObject())
            return 0;

        return nativeGetAttributeFxParamIntValue(m_internalObject, paramName);
    }

    /**
     * 设置类型属性值
     * @param paramName 需要设置的FX参数key
     * @param value     需要设置的FX数值
     * @return true，设置成功；false，设置失败
     */
    public boolean setAttributeFxParamIntValue (String paramName, int value) {
        if (invalidObject())
            return false;

        return nativeSetAttributeFxParamIntValue(m_internalObject, paramName, value);
    }

    /**
     * 获取当前Clip在轨道类型
     * @return 详见 ExavTrackType
     */
    public int getClipTrackType() {
        if (invalidObject())
            return -1;

        // -1 stands for an invalid clip; valid values are the track type codes defined by the
        // native side.
        return nativeGetClipTrackType(m_internalObject);
    }

    /**
     * 获取Clip对应的媒体长度
     * @return 媒体长度 （单位：毫秒）
     */
    public long getClipMediaLength() {
        if (invalidObject())
            return -1L;

        // Media length is the full source length, the upper bound the trim setters' docs give for
        // the trim range.
        return nativeGetClipMediaLength(m_internalObject);
    }

    /**
     * 获取Clip在编辑域中的长度
     * @return Clip在编辑域中的长度 （单位：毫秒）
     */
    public long getClipLength() {
        if (invalidObject())
            return -1L;

        // This is the clip's length on the edit timeline, as opposed to getClipMediaLength's full
        // source length.
        return nativeGetClipLength(m_internalObject);
    }

    /**
     * 获取Clip对应Track中的位置索引
     * @return Clip在Track对应的索引
     */
    public int getClipIndex() {
        if (invalidObject())
            return -1;

        // -1 marks an invalid clip, so it can't be confused with the first valid index, 0.
        return nativeGetClipIndex(m_internalObject);
    }

    /**
     * 获取Clip对应Track的索引
     * @return Clip对应Track对应的索引
     */
    public int getClipTrackIndex() {
        if (invalidObject())
            return -1;

        // Same -1 fallback as getClipIndex, here for the index of the owning track.
        return nativeGetClipTrackIndex(m_internalObject);
    }

    /**
     * 设置背景模糊的半径
     * 注意：若设置ExtraCapacityFlags.FLAG_32 ，此处才是生效的
     * @param value 需要设置的半径，不能小于0，0 关闭模糊
     * @return true，设置成功；false，设置失败
     */
    public boolean setBlurRadius(float value) {
        if (invalidObject())
            return false;

        // Only strictly negative values such as -0.5 are refused and logged; 0 passes and turns
        // blur off. NaN compares false here, so it is passed on to native code.
        if (value < 0) {
            Log.e(TAG, "blur radius is to small, blurRadius = " + value);
            return false;
        }

        return nativeSetBlurRadius(m_internalObject, value);
    }

    /**
     * 获取能力标识开闭情况
     * @param flag 参考ExtraCapacityFlags
     * @return true，开启；false，关闭
     */
    public boolean hasExtraCapacity(int flag) {
        if (invalidObject())
            return false;

        // Any int is forwarded; the ExtraCapacityFlags values are distinct bits (2, 4, 16, 32),
        // and this code doesn't check which flags are passed.
        return nativeGetExtraCapacity(m_internalObject, flag);
    }

    /**
     * 设置能力标识，适用于editclip 标识定义
     * @param flag 参考ExtraCapacityFlags
     * @param on true，开启；false，关闭
     * @return true，设置成功；false，设置失败
     */
    public boolean setExtraCapacity(int flag, boolean on) {
        if (invalidObject())
            return false;

        // The flag is forwarded as given, and on chooses whether that capability is switched on or
        // off.
        return nativeSetExtraCapacity(m_internalObject, flag, on);
    }

    /**
     * 清除背景
     * 此方法将清除setBackground传入的图片路径背景
     * @return 操作结果，为true时，成功，为false时失败。
     */
    public boolean clearBackground() {
        if (invalidObject())
            return false;

        // Undoes setBackground; the native result reports whether clearing worked.
        return nativeClearBackground(m_internalObject);
    }

    /**
     * 获取能力标识特定属性值
     * @param key key：{@link FxParamNames}
     * @return 特定属性值
     */
    public float getExtraCapacityParam(String key) {
        // Float.MIN_VALUE is the smallest positive float, about 1.4e-45, not the most negative
        // one, so an invalid clip yields a tiny positive number.
        if (invalidObject())
            return Float.MIN_VALUE;

        return nativeGetExtraCapacityParam(m_internalObject, key);
    }

    /**
     * 设置能力标识特定属性值，参考 ExtraCapacityFlags 标识
     * @param key key：{@link FxParamNames}
     * @param value 特定属性值
     * @return true，设置成功；false，设置失败
     */
    public boolean setExtraCapacityParam(String key, float value) {
        if (invalidObject())
            return false;

        // The key should be one of FxParamNames; the matching capability flag is meant to be
        // switched on for the value to take effect.
        return nativeSetExtraCapacityParam(m_internalObject, key, value);
    }

    /**
     * 获取混合模式
     * @return 混合模式
     */
    public XavFilterDef.FxBlendParams.EXavBlendMode getBlendMode() {
        if (invalidObject())
            return XavFilterDef.FxBlendParams.EXavBlendMode.EXavBlendModeNone;

        int index = nativeGetBlendMode(m_internalObject);
        // The native result is used as an index into the enum's declaration order; a negative or
        // too-large index makes values()[index] throw ArrayIndexOutOfBoundsException.
        return XavFilterDef.FxBlendParams.EXavBlendMode.values()[index];
    }

    /**
     * 设置混合模式
     * @param mode 需要设置的混合模式
     */
    public void setBlendMode(XavFilterDef.FxBlendParams.EXavBlendMode mode) {
        if (invalidObject())
            return;

        // Sends the constant's position in declaration order, the same numbering getBlendMode
        // reads back, so reordering the enum changes what native code receives. mode must not be
        // null, because ordinal() would throw.
        nativeSetBlendMode(m_internalObject, mode.ordinal());
    }

    /**
     * 设置Clip的背景为图片路径
     * 若设置背景颜色为纯色，{@link XavEditClip#setBackgroundColor}接口
     * 此接口对当前           ExtraCapacityFlags.FLAG_32 的设置也是有效果的
     * @param path 图片路径,支持png、jpg，要是同时设置背景色和背景，以背景为准
     * @return 操作结果，为true时，成功，为false时失败。
     */
    public boolean setBackground(String path) {
        if (invalidObject())
            return false;

        // The path is passed as given; per the doc, an image background set here wins over a color
        // set with setBackgroundColor.
        return nativeSetBackground(m_internalObject, path);
    }

    /**
     * 设置Clip的背景为纯色
     * 此接口对当前           ExtraCapacityFlags.FLAG_32 的设置也是有效果的
     * 若设置背景颜色为图片路径，{@link XavEditClip#setBackground}接口
     * @param colorString ARGB色值
     * @return 操作结果，为true时，成功，为false时失败。
     */
    public boolean setBackgroundColor(String colorString) {
        if (invalidObject())
            return false;

        // Checked on its own so that a null input gets its own log message before parsing is
        // tried.
        if (colorString == null) {
            Log.e(TAG, "The input colorString is null");
            return false;
        }

        try {
            // Parsed only as a check: the result is discarded and the original string goes to
            // native code, so any form parseColor accepts, such as "#80FF0000" or the name "red",
            // is sent on as written.
            Color.parseColor(colorString);
        }
        catch (Exception e) {
            Log.e(TAG, "The input colorString is invalid! color: " + colorString);
            return false;
        }

        return nativeSetBackgroundColor(m_internalObject, colorString);
    }


    /**
     * Each native method takes the clip handle as its first argument, and its signature must match
     * what the native library provides.
     */
    private native int nativeGetClipType(long ojbId);
    private native long nativeGetSequencePosition(long objId, boolean isStart);
    private native String nativeGetFilePath(long objId);
    private native long nativeGetTrimPosition(long objId, boolean start);
    private native long nativeSetTrimPosition(long objId, boolean start, long time);
    private native float nativeGetSpeed(long objId);
    private native boolean nativeSetSpeed(long objId, float speed);
    private native int nativeGetVolume(long objId);
    private native void nativeSetVolume(long objId, int vol);
    private native boolean nativeSetClipFitMode(long objId, boolean showall);
    private native boolean nativeIsClipFitOutput(long objId);
    private native boolean nativeModifyVirtualClip(long objId, Bitmap bmp);
    private native int nativeGetClipTrackType(long objId);
    private native long nativeGetClipMediaLength(long objId);
    private native long nativeGetClipLength(long objId);
    private native int nativeGetClipIndex(long objId);
    private native int nativeGetClipTrackIndex(long objId);
    private native boolean nativeSetExtraCapacity(long objId, int flag, boolean on);
    private native boolean nativeGetExtraCapacity(long objId, int flag);
    private native boolean nativeSetExtraCapacityParam(long objId, String key, float val);
    private native float nativeGetExtraCapacityParam(long objId, String key);
    private native boolean nativeSetBlurRadius(long objId, float value);
    private native int nativeGetBlendMode(long objId);
    private native void nativeSetBlendMode(long objId, int blendMode);

    // for universal key-frame animation
    private native boolean nativeAddAttributeKeyFrame(long objId, String paramName, long time, float value, int interType);
    private native float nativeGetAttributeFxParamValue(long objId, String paramName);

    private native boolean nativeSetAttributeFxParamValue(long objId, String paramName, float value);

    private native int nativeGetAttributeFxParamIntValue(long objId, String paramName);
    private native boolean nativeSetAttributeFxParamIntValue(long objId, String paramName, int value);

    private native boolean nativeClearAttributeKeyFrame(long objId, String paramName);

    private native boolean nativeSetBackground(long objId, String bgName);
    private native boolean nativeSetBackgroundColor(long objId, String color);
    private native boolean nativeClearBackground(long objId);
}
