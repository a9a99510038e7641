/*
 * Wraps boxed values in Gson JsonPrimitive after replacing null with a fixed default: false, a
 * space, NaN or the text "null".
 */
package app.tracker2;

import com.google.gson.JsonPrimitive;

/**
 * 为空值提供默认值并转换为 JsonPrimitive
 */
public class JsonSafeValues {
    public static final Boolean DEFAULT_BOOLEAN = false;
    public static final char DEFAULT_CHAR = ' ';
    public static final Number DEFAULT_NUMBER = Double.NaN;
    public static final String NULL_STRING = "null";

    public static Boolean safeBoolean(Boolean value) {
        if(value == null) {
            return DEFAULT_BOOLEAN;
        }
        return value;
    }

    public static Character safeChar(Character value) {
        if(value == null) {
            return DEFAULT_CHAR;
        }
        return value;
    }

    public static Number safeNumber(Number value) {
        if(value == null) {
            return DEFAULT_NUMBER;
        }
        return value;
    }

    public static String safeString(String value) {
        if(value == null) {
            return NULL_STRING;
        }
        return value;
    }

    public static JsonPrimitive toJsonBoolean(Boolean value) {
        return new JsonPrimitive(safeBoolean(value));
    }

    public static JsonPrimitive toJsonChar(Character value) {
        return new JsonPrimitive(safeChar(value));
    }

    public static JsonPrimitive toJsonDouble(Double value) {
        // Whole numbers above Integer.MAX_VALUE become a Long so they serialize without a decimal
        // point or exponent, e.g. 3.0E9 yields 3000000000; fractions such as 2.5E9 + 0.5, and
        // values up to Integer.MAX_VALUE, go through safeNumber unchanged.
        return (value.floatValue() > Integer.MAX_VALUE && (value.longValue() == value))
                ? new JsonPrimitive(new Long(value.longValue())) : new JsonPrimitive(safeNumber(value));
    }

    public static JsonPrimitive toJsonNumber(Number value) {
        return new JsonPrimitive(safeNumber(value));
    }

    public static JsonPrimitive toJsonString(String value) {
        return new JsonPrimitive(safeString(value));
    }
}
