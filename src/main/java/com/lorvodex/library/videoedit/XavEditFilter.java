/*
 * Wraps one natively held filter effect: create asks the native layer for a wrapper by effect id,
 * and every instance method forwards the inherited m_internalObject handle to a matching private
 * native method. Each instance method first calls invalidObject() and, when that reports the
 * object invalid, returns a fixed default (false, 0, 0.0f, "" or null) without touching native
 * code. Parameters are read and written by name through typed getter and setter pairs. Timing is
 * held as effect in and out positions plus key frames on float parameters.
 */
package com.lorvodex.library.videoedit;

import com.lorvodex.library.videoedit.internal.XavObject;

public class XavEditFilter extends XavObject {

    /**
     * 根据特效名称创建一个特效对象
     *
     * @param fxId 特效名称
     * @return 特效对象
     */
    static public XavEditFilter create(String fxId) {
        // Only the empty string is rejected here. A null fxId throws NullPointerException from
        // isEmpty, and any other id goes straight to nativeCreateFilter, whose result is returned
        // unchanged.
        if (fxId.isEmpty())
            return null;

        return nativeCreateFilter(fxId);
    }

    /**
     * 给滤镜添加关键帧
     *
     * @param paramName 参数名称
     * @param pos       时间
     * @param value     参数值
     * @return 是否添加成功
     */
    public boolean addKeyFrame(String paramName, long pos, float value) {
        if (invalidObject()) {
            return false;
        }

        // Every key frame added through this method uses spline id 1, named SPLINE_LINEAR; no
        // other spline id can be chosen from Java.
        final int SPLINE_LINEAR = 1;

        // pos and value are passed without any check here, so ordering and range rules for key
        // frames are left to the native call.
        return nativeAddKeyFrame(m_internalObject, paramName, pos, value, SPLINE_LINEAR);
    }

    /**
     * 清除所有关键帧
     *
     * @return 是否清除成功
     */
    public boolean clearKeyFrames() {
        if (invalidObject()) {
            return false;
        }

        return nativeClearKeyFrames(m_internalObject);
    }

    /**
     * 销毁滤镜对象
     */
    public void destroy() {
        if (invalidObject())
            return;

        // The native object is released using the handle as it is; this method does not change
        // m_internalObject.
        nativeDestroy(m_internalObject);
    }

    /**
     * 获取滤镜特效开始时间
     *
     * @return 特效开始时间
     */
    public long getEffectIn() {
        if (invalidObject()) {
            // 0 doubles as the invalid-object result, so a real in point of 0 cannot be told apart
            // from an invalid object by the return value alone.
            return 0;
        }

        return nativeGetEffectIn(m_internalObject);
    }

    /**
     * 获取滤镜特效结束时间
     *
     * @return 特效结束时间
     */
    public long getEffectOut() {
        if (invalidObject()) {
            return 0;
        }

        return nativeGetEffectOut(m_internalObject);
    }

    /**
     * 获取滤镜特效Id
     *
     * @return 特效ID
     */
    public String getFilterId() {
        if (invalidObject()) {
            // Returns an empty string, not null, for an invalid object, unlike
            // getParamStringValue.
            return "";
        }

        return nativeGetFilterId(m_internalObject);
    }

    /**
     * 获取滤镜Boolean类型参数值
     *
     * @param paramName 参数名称
     * @return 参数值
     */
    public boolean getParamBoolValue(String paramName) {
        if (invalidObject()) {
            return false;
        }

        return nativeGetParamBoolValue(m_internalObject, paramName);
    }

    /**
     * 获取滤镜Float类型参数值
     *
     * @param paramName 参数名称
     * @return 参数值
     */
    public float getParamFloatValue(String paramName) {
        if (invalidObject()) {
            return 0.0f;
        }

        return nativeGetParamFloatValue(m_internalObject, paramName);
    }

    /**
     * 获取滤镜Int类型参数值
     *
     * @param paramName 参数名称
     * @return 参数值
     */
    public int getParamIntValue(String paramName) {
        if (invalidObject()) {
            return 0;
        }

        // The native getter returns a long, and the cast keeps only its low 32 bits, so a value
        // outside int range wraps; for example 4294967297 becomes 1.
        return (int) nativeGetParamIntValue(m_internalObject, paramName);
    }

    /**
     * 获取滤镜String类型参数值
     *
     * @param paramName 参数名称
     * @return 参数值
     */
    public String getParamStringValue(String paramName) {
        if (invalidObject()) {
            // Null here marks an invalid object, so callers must check for null before using the
            // result.
            return null;
        }

        return nativeGetParamStringValue(m_internalObject, paramName);
    }

    /**
     * 设置滤镜特效开始时间
     *
     * @param effectInTime 特效开始时间
     * @return 是否设置成功
     */
    public boolean setEffectIn(long effectInTime) {
        if (invalidObject()) {
            return false;
        }

        return nativeSetEffectIn(m_internalObject, effectInTime);
    }

    /**
     * 设置滤镜特效结束时间。
     *
     * @param effectOutTime 特效结束时间
     * @return 是否设置成功。
     */
    public boolean setEffectOut(long effectOutTime) {
        if (invalidObject()) {
            return false;
        }

        return nativeSetEffectOut(m_internalObject, effectOutTime);
    }

    /**
     * 设置滤镜Boolean类型参数值
     *
     * @param paramName 参数名称
     * @param value     参数值
     * @return 是否设置成功
     */
    public boolean setParamBoolValue(String paramName, boolean value) {
        if (invalidObject()) {
            return false;
        }

        return nativeSetParamBoolValue(m_internalObject, paramName, value);
    }

    /**
     * 设置滤镜Float类型参数值
     *
     * @param paramName 参数名称
     * @param value     参数值
     * @return 是否设置成功
     */
    public boolean setParamFloatValue(String paramName, float value) {
        if (invalidObject()) {
            return false;
        }

        return nativeSetParamFloatValue(m_internalObject, paramName, value);
    }

    /**
     * 设置滤镜Int类型参数值
     *
     * @param paramName 参数名称
     * @param value     参数值
     * @return 是否设置成功
     */
    public boolean setParamIntValue(String paramName, int value) {
        if (invalidObject()) {
            return false;
        }

        // The int value widens to long for the native setter without loss.
        return nativeSetParamIntValue(m_internalObject, paramName, value);
    }

    /**
     * 设置滤镜String类型参数值
     *
     * @param paramName 参数名称
     * @param value     参数值
     * @param utf8      该String是否为utf8编码
     * @return 是否设置成功
     */
    public boolean setParamStringValue(String paramName, String value, boolean utf8) {
        if (invalidObject()) {
            return false;
        }

        // utf8 is forwarded as given to describe how value is encoded; no conversion of the string
        // happens in Java.
        return nativeSetParamStringValue(m_internalObject, paramName, value, utf8);
    }

    /**
     * Returns a ready wrapper object rather than a raw handle, unlike the instance natives, which
     * all take the handle as their first argument.
     */
    private native static XavEditFilter nativeCreateFilter(String name);

    private native void nativeDestroy(long obj);

    private native long nativeGetEffectIn(long obj);

    private native long nativeGetEffectOut(long obj);

    private native String nativeGetFilterId(long fx);

    private native boolean nativeSetEffectIn(long obj, long pos);

    private native boolean nativeSetEffectOut(long obj, long pos);

    private native boolean nativeSetParamIntValue(long obj, String paramName, long value);

    private native boolean nativeSetParamBoolValue(long obj, String paramName, boolean value);

    private native boolean nativeSetParamStringValue(long obj, String paramName, String value, boolean utf8);

    private native boolean nativeSetParamFloatValue(long obj, String paramName, float value);

    private native long nativeGetParamIntValue(long obj, String paramName);

    private native boolean nativeGetParamBoolValue(long obj, String paramName);

    private native String nativeGetParamStringValue(long obj, String paramName);

    private native float nativeGetParamFloatValue(long obj, String paramName);

    private native boolean nativeAddKeyFrame(long obj, String paramName, long pos, float value, int splineId);

    private native boolean nativeClearKeyFrames(long obj);

}
