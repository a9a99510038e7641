/*
 * Storage locations for files: each constant records whether it lies on external storage and a
 * directory path, with every non-empty path ending in a slash.
 */
package app.storage2;

public enum FileLocation {
    /**
     * 外部储存:文件私有目录
     */
    EXTERNAL_FILE_PRIVATE(true, ""),

    /**
     * 外部储存:缓存私有目录
     */
    EXTERNAL_CACHE_PRIVATE(true, ""),

    /**
     * 外部储存:应用目录
     */
    EXTERNAL_XHS_DIR(true, "示例应用/"),

    /**
     * 外部储存:应用旧目录
     */
    EXTERNAL_XHS_DIR_OLD(true, "SAMPLE/"),

    /**
     * 外部储存:DCIM/Camera
     */
    EXTERNAL_DCIM_CAMERA(true, "DCIM/Camera/"),

    /**
     * 内部储存
     */
    INNER_COMM(false, "common/");

    /**
     * Set only by the constructor and never changed afterwards, since the enum has no setters.
     */
    private boolean mIsExternal;
    private String mFilePath;

    FileLocation(boolean isExternal, String filePath) {
        mIsExternal = isExternal;
        mFilePath = filePath;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public boolean isExternal() {
        return mIsExternal;
    }
}
