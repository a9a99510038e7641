/*
 * Stores and looks up downloaded files on disk, naming each cached file from its url with
 * FileNameGenerator inside a directory chosen by the cache type. download() starts a DownloadTask
 * and adapts its callbacks to this package's DownloadListener. The lookup methods rebuild the same
 * directory-plus-generated-name path, and isCacheValid can also compare a content hash.
 * removeCache and clearCache delegate to DiskCacheManager.
 */
package tags.audio.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import app.download.DiskCacheManager;
import app.common.download.dirs.name.generator.FileNameGenerator;
import app.download.config.mode.DownloadMode;
import app.resource.cache.DownloadTask;
import xy.utils.device.HashUtils;

import org.jetbrains.annotations.Nullable;

/**
 * 下载缓存管理。
 * 从url生成文件名来保存和查询缓存。
 */
public class DownloadCache {
    /**
     * Created lazily under the class lock by getInstance.
     */
    private static DownloadCache instance;

    private DownloadCache() {
    }

    public synchronized static DownloadCache getInstance() {
        if (instance == null) {
            instance = new DownloadCache();
        }

        return instance;
    }

    /**
     * 删除
     *
     * @param downloadUrl 下载url
     */
    public void removeCache(String downloadUrl) {
        DiskCacheManager.INSTANCE.remove(downloadUrl);
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        DiskCacheManager.INSTANCE.clear();
    }

    /**
     * 从网络下载。
     *
     * @param context     context
     * @param downloadUrl 文件的资源地址
     * @param fileName    文件在本地的存储文件名（后缀),
     *                    <font color='red'>注意，非后缀，只是文件的存储文件名！</font>
     * @param cacheType   缓存类型
     * @param listener    状态监听
     */
    public void download(Context context, String downloadUrl, String fileName,
                         CacheDirProvider cacheType, final DownloadListener listener, @Nullable String fileHash, @Nullable String downloadSceneTag) {
        // The file is saved under the caller's fileName in the directory from cacheType; the
        // lookup methods find it only if that name equals FileNameGenerator.generate(downloadUrl).
        // listener is called directly, so it must not be null.
        DownloadTask task = new DownloadTask(context, downloadUrl, fileName, cacheType.getAbsolutePath(context));
        task.start(new app.download.DownloadListener() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onProgress(int percent) {
                listener.onProgress(percent);
            }

            // Byte counts and the waiting and paused states are not forwarded; only percent
            // progress reaches the listener.
            @Override
            public void onBytesProgress(long current, long total) {
                //do nothing
            }

            @Override
            public void onWaiting() {
                //do nothing
            }

            @Override
            public void onSuccess(@Nullable String fillPath) {
                listener.onSuccess(fillPath);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(@Nullable String error) {
                listener.onError(error);
            }

            @Override
            public void onPaused() {
                //do nothing
            }
        }, true, DownloadMode.DOWNLOAD_NORMAL, fileHash, downloadSceneTag);
    }
    /**
     * 获取url对应的本地文件缓存。
     *
     * @param downloadUrl 文件的资源地址
     * @param cacheType   缓存文件类型
     */
    public String getCachedPath(Context context, String downloadUrl, AudioDownloadType cacheType) {
        // Returns null for a null url or when no file exists yet at the generated path.
        if (downloadUrl == null) {
            return null;
        }
        String fileName = FileNameGenerator.generate(downloadUrl);
        String absolutePath = cacheType.getAbsolutePath(context);
        File cacheFile = new File(absolutePath, fileName);
        if (cacheFile.exists()) {
            return cacheFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * 获取某个url地址的文件的缓存文件绝对路径
     *
     * @param context       context
     * @param downloadUrl url
     */
    public String getCacheFilePath(Context context, String downloadUrl, AudioDownloadType cacheType) {
        // Unlike getCachedPath, this returns the path even when no file exists there yet.
        String fileName = FileNameGenerator.generate(downloadUrl);
        String absolutePath = cacheType.getAbsolutePath(context);
        File cacheFile = new File(absolutePath, fileName);
        return cacheFile.getAbsolutePath();
    }

    /**
     * 检测某个地址缓存是否有效，判断逻辑为：
     * 是否存在缓存文件
     * 若存在文件，根据传入的hash是否为空，判断是否需要进行校验
     * 若需要校验（hash非空），则进行校验，并返回结果；否则返回true
     * 若不存在文件，直接返回false
     *
     * @param downloadUrl 文件地址
     * @param cacheType   媒体类型
     */
    public boolean isCacheValid(Context context, String downloadUrl, AudioDownloadType cacheType, String hash) {
        // A null or empty url is never treated as valid.
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            return false;
        }
        String fileName = FileNameGenerator.generate(downloadUrl);
        String absolutePath = cacheType.getAbsolutePath(context);
        File cacheFile = new File(absolutePath, fileName);
        if (cacheFile.exists()) {
            //根据hash判断走那种逻辑
            try {
                // A null or empty hash accepts any existing file without reading it; otherwise
                // HashUtils.computeHash must equal the given hash exactly.
                return TextUtils.isEmpty(hash) || hash.equals(HashUtils.computeHash(cacheFile));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached when the file is missing or hashing threw; both count as invalid.
        return false;
    }
}
