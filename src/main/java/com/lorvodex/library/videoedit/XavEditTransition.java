package com.lorvodex.library.videoedit;

import com.lorvodex.library.videoedit.internal.XavObject;

/**
 *
 * Transition between two clips
 *
 */
public class XavEditTransition extends XavObject {

    /**
     *
     * Return transition duration in transition
     *
     * @return transition duration
     */
    public long getDuration() {
        // Every getter returns a neutral default (0, false, null or "") when there is no native
        // object, so defaults cannot be told apart from real values.
        if (invalidObject()) {
            return 0;
        }
        return nativeGetDuration(m_internalObject);
    }

    /**
     *
     * Get boolean parameter value from transition
     *
     * @param param_name The parameter name to be get
     * @return  parameter value in transition
     */
    public boolean getParamBoolValue(String param_name) {
        if (invalidObject()) {
            return false;
        }
        return nativeGetParamBoolValue(m_internalObject, param_name);
    }

    /**
     *
     * Get float parameter value from transition
     *
     * @param param_name The parameter name to be get
     * @return  parameter value in transition
     */
    public float getParamFloatValue(String param_name) {
        if (invalidObject()) {
            return 0;
        }
        return nativeGetParamFloatValue(m_internalObject, param_name);
    }

    /**
     *
     * Get transition parameter int value
     *
     * @param param_name The name of parameter in transition
     * @return parameter int value
     */
    public int getParamIntValue(String param_name) {
        if (invalidObject()) {
            return 0;
        }
        // The native side returns a long; the cast keeps only the low 32 bits, so values outside
        // the int range wrap, e.g. 4294967297 becomes 1.
        return (int)nativeGetParamIntValue(m_internalObject, param_name);
    }

    /**
     *
     * Get String parameter value from transition
     *
     * @param param_name The parameter name to be get
     * @return  parameter value in transition
     */
    public String getParamStringValue(String param_name) {
        // Returns null for an invalid object, while getTransFxId returns "" in the same case, so
        // null checks differ between the two.
        if (invalidObject()) {
            return null;
        }
        return nativeGetParamStringValue(m_internalObject, param_name);
    }

    /**
     *
     * Get Xavier transition Id
     *
     * @return transition Id
     */
    public String getTransFxId(){
        // An empty string, not null, signals the missing native object.
        if(invalidObject()){
            return "";
        }
        return nativeGetTransFxId(m_internalObject);
    }

    /**
     *
     * Set transition duration
     *
     * @param duration The new duration
     * @return Is or not set transition duration
     */
    public boolean setDuration(long duration) {
        if (invalidObject()) {
            return false;
        }
        // Duration units follow native code; failure comes back as false.
        return nativeSetDuration(m_internalObject, duration);
    }

    /**
     *
     * Set the boolean parameter value in transition
     *
     * @param param_name The name of parameter in transition that will be set
     * @param param_val The value of parameter in transition that will be set
     * @return  Is or not set parameter in transition
     */
    public boolean setParamBoolValue(String param_name, boolean param_val) {
        if (invalidObject()) {
            return false;
        }
        return nativeSetParamBoolValue(m_internalObject, param_name, param_val);
    }

    /**
     *
     * Set the float parameter value in transition
     *
     * @param param_name The name of parameter in transition that will be set
     * @param param_val The value of parameter in transition that will be set
     * @return  Is or not set parameter in transition
     */
    public boolean setParamFloatValue(String param_name, float param_val) {
        if (invalidObject()) {
            return false;
        }
        return nativeSetParamFloatValue(m_internalObject, param_name, param_val);
    }

    /**
     *
     * Set the int parameter value in transition
     *
     * @param param_name The name of parameter in transition that will be set
     * @param param_val The value of parameter in transition that will be set
     * @return  Is or not set int parameter in transition
     */
    public boolean setParamIntValue(String param_name, int param_val) {
        if (invalidObject()) {
            return false;
        }
        // The int is widened to the native long parameter with no loss.
        return nativeSetParamIntValue(m_internalObject, param_name, param_val);
    }

    /**
     *
     * Set String parameter value in transition
     *
     * @param param_name The name of parameter in transition that will be set
     * @param param_val The value of parameter in transition that will be set
     * @return  Is or not set parameter in transition
     */
    public boolean setParamStringValue(String param_name, String param_val, boolean only) {
        if (invalidObject()) {
            return false;
        }
        // The flag "only" is passed to native code as is, and its effect is decided there.
        return nativeSetParamStringValue(m_internalObject, param_name, param_val, only);
    }

    // ------------------------- Native functions -----------------------------
    private native long nativeGetDuration(long obj);

    private native boolean nativeGetParamBoolValue(long obj, String param_name);

    private native float nativeGetParamFloatValue(long obj, String param_name);

    /**
     * Returns long even though the public getter exposes an int.
     */
    private native long nativeGetParamIntValue(long obj, String param_name);

    private native String nativeGetParamStringValue(long obj, String param_name);

    private native String nativeGetTransFxId(long obj);

    private native boolean nativeSetDuration(long obj, long duration);

    private native boolean nativeSetParamBoolValue(long obj, String param_name, boolean param_val);

    private native boolean nativeSetParamFloatValue(long obj, String param_name, float param_val);

    private native boolean nativeSetParamIntValue(long obj, String param_name, long param_val);

    private native boolean nativeSetParamStringValue(long obj, String param_name, String param_val, boolean only);
}
