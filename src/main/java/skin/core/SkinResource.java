/*
 * Mutable holder that pairs a resource id with its type name; the constructor's resName argument
 * is stored as resType.
 */
package skin.core;

public class SkinResource {
    private int resId;
    private String resType;

    public SkinResource(int resId,String resName) {
        this.resId = resId;
        this.resType = resName;
    }

    public int getResId() {
        return resId;
    }

    public String getResType() {
        return resType;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }
}
