/*
 * Collects the skin attribute entries for one view into a map keyed by attribute name, with the
 * setters packing each value as "resourceId-typeName". serialize flattens the map to
 * "key:value|key:value" and parse reads that form back in. Builders come from obtain and go back
 * through release or recycle, which clear the map and keep at most two spare instances in a static
 * pool. Raw numeric attributes go instead into the static attributeChain string, which every
 * instance shares and which release empties. Callers obtain a builder, fill it, read it, release
 * it, and do not touch it afterwards.
 */
package skin.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import lib.ui.skin.ActivityUtils;

public class SkinValueBuilder {

    private static final String TAG = "XYSkinValueBuilder";

    /**
     * Shared by every builder rather than held per instance: withRawAttribute appends to it,
     * release resets it to empty, and serialize and isEmpty ignore it.
     */
    public static String attributeChain = "";
    //useful attributes
    public static final String BACKGROUND = "background";
    public static final String TEXT_COLOR = "textColor";
    public static final String SECOND_TEXT_COLOR = "secondTextColor";
    public static final String SRC = "src";
    public static final String TEXT_COLOR_HINT = "textColorHint";

    /**
     * SkinInflaterFactory passes these SVG keys to withRawAttribute, so they appear in
     * attributeChain and not in the map.
     */
    public static final String SVG_FILL_COLOR= "xhs_theme_svg_fill_color";
    public static final String SVG_FILL_COLOR_NIGHT= "xhs_theme_svg_fill_color_night";
    public static final String SVG_FILL_ALPHA= "xhs_theme_svg_fill_alpha";
    public static final String SVG_STROKE_COLOR= "xhs_theme_svg_stroke_color";
    public static final String SVG_STROKE_COLOR_NIGHT= "xhs_theme_svg_stroke_color_night";
    public static final String SVG_STROKE_WIDTH= "xhs_theme_svg_stroke_width";

    /**
     * Android 原生属性
     */
    public static final String ANDROID_TEXT_COLOR = "android_textColor";
    /**
     * SkinInflaterFactory tests raw attribute names against these keys with contains, so
     * "textColor" matches because it is a substring of "android_textColor".
     */
    public static final String ANDROID_BACKGROUND = "android_background";
    public static final String ANDROID_SRC = "android_src";
    public static final String ANDROID_TEXT_COLOR_HINT = "android_textColorHint";
    public static final String ANDROID_DRAWABLE_LEFT = "android_drawableLeft";
    public static final String ANDROID_DRAWABLE_RIGHT = "android_drawableRight";
    public static final String ANDROID_DRAWABLE_BOTTOM = "android_drawableBottom";
    public static final String ANDROID_DRAWABLE_TOP = "android_drawableTop";
    public static final String ANDROID_DRAWABLE_START = "android_drawableStart";
    public static final String ANDROID_DRAWABLE_END = "android_drawableEnd";
    public static final String ANDROID_DIVIDER = "android_divider";
    public static final String ANDROID_TEXT_STYLE = "android_textStyle";

    /**
     * Spare builders, created by the first release; while it is null, obtain just allocates. push
     * and poll both work at the head, so the most recently released builder is reused first.
     */
    private static LinkedList<SkinValueBuilder> POOL;

    /**
     * Returns a pooled builder when one is available and a new one otherwise; release already
     * cleared any pooled builder, so its map starts empty.
     */
    public static SkinValueBuilder obtain() {
        if (null == POOL) {
            return new SkinValueBuilder();
        } else {
            SkinValueBuilder preSkinValues = POOL.poll();
            if (null == preSkinValues) {
                return new SkinValueBuilder();
            } else {
                return preSkinValues;
            }
        }
    }

    /**
     * Maps an attribute key to a "resourceId-typeName" string; a second put for the same key keeps
     * only the last value.
     */
    private ConcurrentHashMap<String, String> attributes;

    private SkinValueBuilder(){
        attributes = new ConcurrentHashMap<>();
    }

    /**
     * For example, 42 and "color" give "42-color"; parse splits only on '|' and ':', so the hyphen
     * stays inside the value.
     */
    private String joinKeyValue(String key,String value){
        return key  + "-"  + value;
    }

    /**
     * Appends key:value to the shared chain with '|' between entries; starting from empty, ("a",5)
     * and then ("b",6) give "a:5|b:6".
     */
    private void appendAttribute(String key,int value){
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(attributeChain)){
            sb.append(attributeChain).append("|");
        }

        sb.append(key).append(":").append(value);

        attributeChain = sb.toString();
    }

    /**
     * Clears this builder's map and the shared chain, then pools the instance only while fewer
     * than two are held; otherwise the instance is simply not kept.
     */
    public static void release(@NonNull SkinValueBuilder inst) {
        inst.clear();
        attributeChain = "";
        if (POOL == null) {
            POOL = new LinkedList<>();
        }
        if (POOL.size() < 2) {
            POOL.push(inst);
        }
    }

    /**
     * Each typed setter records nothing when ActivityUtils.isEmptyName is true for the type name,
     * so an earlier value for that key survives; otherwise it overwrites the key. For example,
     * withSrc(9, "drawable") stores src -> "9-drawable".
     */
    public SkinValueBuilder withSrc(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(SRC, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withTextColor(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(TEXT_COLOR, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withTextColorHint(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(TEXT_COLOR_HINT, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withAndroidBackground(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(ANDROID_BACKGROUND, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withAndroidDivider(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(ANDROID_DIVIDER, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withAndroidDrawableBottom(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(ANDROID_DRAWABLE_BOTTOM, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withAndroidDrawableEnd(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(ANDROID_DRAWABLE_END, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withAndroidDrawableLeft(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(ANDROID_DRAWABLE_LEFT, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withAndroidDrawableRight(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(ANDROID_DRAWABLE_RIGHT, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withAndroidDrawableStart(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(ANDROID_DRAWABLE_START, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withAndroidDrawableTop(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(ANDROID_DRAWABLE_TOP, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withAndroidSrc(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(ANDROID_SRC, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withAndroidTextColor(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(ANDROID_TEXT_COLOR, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withAndroidTextColorHint(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(ANDROID_TEXT_COLOR_HINT, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    public SkinValueBuilder withBackground(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(BACKGROUND, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }


    /**
     * Skips null or empty values. For example, {textColor=42-color, src=9-drawable} gives both
     * pairs joined by '|', in the concurrent map's iteration order rather than insertion order.
     */
    public String serialize() {
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;
        Iterator<String> iterator = ((AbstractMap<String, String>) attributes).keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = attributes.get(key);

            if (null == value || value.isEmpty()) {
                continue;
            }
            // The separator is written only after the first emitted pair, so skipped values leave
            // no stray '|'.
            if (!isFirst) {
                sb.append("|");
            }
            sb.append(key);
            sb.append(":");
            sb.append(value);
            isFirst = false;
        }
        return sb.toString();
    }

    /**
     * Empties only this builder's map; the shared chain is reset only by release.
     */
    public SkinValueBuilder clear(){
        attributes.clear();
        return this;
    }


    /**
     * Merges into the existing entries without clearing them, and attrs must not be null. Any
     * piece that splits on ':' into other than two parts is ignored, so
     * "textColor:42-color|bad|a:b:c" adds only textColor.
     */
    public SkinValueBuilder parse(String attrs){
        String[] chains = attrs.split("\\|");
        for (String s:chains) {
            String[] keyValues = s.split(":");
            if(keyValues.length == 2 ){
                attributes.put(keyValues[0].trim(),keyValues[1].trim());
            }
        }
        return this;
    }

    /**
     * Works like the typed setters but takes a key from the caller; SkinInflaterFactory uses it
     * for custom skin names.
     */
    public SkinValueBuilder withKeyedValue(String key,int value,String typeName){
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(key, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }

    /**
     * Unlike withKeyedValue, it skips when TextUtils.isEmpty(name) is true and takes a string
     * value, so ("k", "x", "drawable") stores k -> "x-drawable".
     */
    public SkinValueBuilder withNamedValue(String key,String value,String name){
        if (TextUtils.isEmpty(name)) {
            return this;
        }
        attributes.put(key, joinKeyValue(String.valueOf(value), name));
        return this;
    }

    /**
     * Leaves the map untouched: the pair lands only in the shared attributeChain, so isEmpty and
     * serialize never see it.
     */
    public SkinValueBuilder withRawAttribute(String key,int value){
        appendAttribute(key,value);
        return this;
    }


    /**
     * Returns the static chain, which holds raw attributes added through any builder since the
     * last release.
     */
    public String getAttributeChain(){
        return attributeChain;
    }

    /**
     * True when the map holds no keyed entries, even if attributeChain holds raw attributes.
     */
    public boolean isEmpty(){
        return attributes.isEmpty();
    }

    /**
     * The builder must not be used after this, because obtain may hand it out again.
     */
    public void recycle(){
        SkinValueBuilder.release(this);
    }

    public SkinValueBuilder withSecondTextColor(int value,String typeName) {
        if (ActivityUtils.isEmptyName(typeName)) {
            return this;
        }
        attributes.put(SECOND_TEXT_COLOR, joinKeyValue(String.valueOf(value), typeName));
        return this;
    }
}
