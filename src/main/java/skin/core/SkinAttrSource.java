/*
 * Declares accessors for a resource id and resource name pair.
 */
package skin.core;

/**
 * 包含属性信息的数据源
 */
public interface SkinAttrSource {
    public int getResId();
    public String getResName();

}
