/*
 * Names app storage locations as a storage root plus a relative path under it, and builds the full
 * path on demand from the application context that ServiceLocator holds. Nothing is cached: the
 * path is rebuilt on each call.
 */
package capa.core.timeformat;

import android.content.Context;

import lib.core.comm.ipc.ServiceLocator;
import app.keyboard.StorageDir;
import app.keyboard.StorageDirs;

/**
 * Capa App file dir path type.
 */
public enum CapaFileType {
    CAPA_PRIVATE_FOLDER(StorageDir.EXTERNAL_FILE_PRIVATE, "capa/"),
    CAPA_PRIVATE_CACHE(StorageDir.EXTERNAL_CACHE_PRIVATE, "capa/"),
    CAPA_VIDEO_DRAFT_PATH(StorageDir.EXTERNAL_FILE_PRIVATE, "capa/video_push_draft/"),
    CAPA_VIDEO_TEMP_PATH(StorageDir.EXTERNAL_FILE_PRIVATE, "capa/video_push_draft/temp.mp4"),
    CAPA_SECTION_BITMAP_SCREEN_PATH(StorageDir.EXTERNAL_FILE_PRIVATE, "capa/bitmapScreen/");

    /**
     * Storage root that the relative path is resolved against.
     */
    private StorageDir mFileType;
    /**
     * Appended after the root; four of the five end in '/', but CAPA_VIDEO_TEMP_PATH names a file,
     * so its result has no trailing separator.
     */
    private String mFileDir;
    /**
     * 构造函数
     *
     * @param fileType 文件类型
     * @param fileDir  目录路径{@link String}
     */
    CapaFileType(StorageDir fileType, String fileDir) {
        this.mFileType = fileType;
        this.mFileDir = fileDir;
    }

    /**
     * <p> 获取不同 Capa App文件目录路径</p>
     *
     * @return 不同类型的文件路径{@link String}
     */
    public String getFilePath() {
        Context ctx = ServiceLocator.getContext();
        if (null == ctx) {
            // An empty string, not null, is returned when no context is available yet.
            return "";
        }

        // Example: CAPA_VIDEO_DRAFT_PATH yields the private external files root followed by
        // "/capa/video_push_draft/".
        return StorageDirs.getStorageDir(ctx, mFileType) + "/" + mFileDir;
    }
}
