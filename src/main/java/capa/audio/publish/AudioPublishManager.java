/*
 * Uploads every local audio clip attached to tag stickers in a post's images, sends the collected
 * list to the post service, and writes the returned audio ids back into the stickers. start()
 * gathers clips keyed by path, hands local paths to UploadManager and treats http paths as already
 * uploaded. The UploadListener callbacks count completions, and once the count reaches the total,
 * postAudioList makes one request. A failed upload is retried once unless its code is
 * QINIU_CLOUD_UPLOAD_RES_ERROR, and only the first reported failure reaches the callback.
 */
package capa.audio.publish;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.lorvodex.capa.lib.bean.AudioIDBean;
import com.lorvodex.capa.lib.bean.UploadImageBean;
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.capa.filter2.FeatureFlags;
import com.app.capa.lib.upload.UploadListener;
import com.app.capa.lib.upload.UploadManager;
import capa.post.session.PostSession;
import com.app.capa.v2.feature.post.publish.upload.UploadErrorType;
import capa.state.api.ApiConfig;
import app.capa.commons2.CapaLog;
import tags.audio.DownloadCallback;
import app.sticker.CapaStickerInfo;
import app.sticker.FloatingStickModel;
import app.sticker.TagPasterModel;
import app.util.thread.ThreadUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AudioPublishManager implements UploadListener {
    private static final String TAG = "CapaAudioPublishManager";
    /**
     * May be null; each use is guarded, so a null callback only silences results.
     */
    private DownloadCallback callback;
    /**
     * Counts onUploadSuccess calls, including those for http paths that skip the upload.
     */
    private int completedCount;
    private PostSession postComponent = new PostSession();
    private int successCount;
    private long lastUpdateTime = 0;
    /**
     * Keyed by audio path, so a clip shared by several stickers is uploaded once; the last
     * CapaStickerInfo seen for a path replaces earlier ones.
     */
    private HashMap<String, CapaStickerInfo> audioBeans = new HashMap<>();
    /**
     * Per path, 1 means the first attempt is pending and 0 means a retry has been made, so the
     * next error is final.
     */
    private HashMap<String, Integer> uploadStatus = new HashMap<>();
    /**
     * Number of distinct audio paths, which is the completion goal.
     */
    private int totalCount = 0;
    /**
     * Set once a failure has reached the callback; later upload errors are then only logged.
     */
    private boolean errorReported = false;

    /**
     * A null session returns without calling the callback. Fields are not reset, so a second start
     * on the same instance keeps the earlier map and counters.
     */
    public void start(PostSession postSession, final long timestamp, final DownloadCallback downloadCallback) {
        List<UploadImageBean> images;
        if (postSession == null) {
            return;
        }
        this.postComponent = postSession;
        this.lastUpdateTime = timestamp;
        this.callback = downloadCallback;
        images = postSession.getPostData().getReportImageModel().getImages();
        FeatureFlags featureFlags = FeatureFlags.INSTANCE;
        if (featureFlags.isPostReportParamV2()) {
            images = postSession.getPostData().getReportImageModel().getImages();
        }
        // Only TagPasterModel stickers whose tag bean has non-null audio info contribute; other
        // paster types and images without pasters are skipped.
        for (UploadImageBean uploadImageBean : images) {
            if (uploadImageBean.getPasterBeanList() != null && !uploadImageBean.getPasterBeanList().isEmpty()) {
                ArrayList arrayList = new ArrayList();
                for (CapaPasterBaseModel capaPasterBaseModel : uploadImageBean.getPasterBeanList()) {
                    if (capaPasterBaseModel instanceof TagPasterModel) {
                        arrayList.add((TagPasterModel) capaPasterBaseModel);
                    }
                }
                if (!arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        FloatingStickModel tagBean = ((TagPasterModel) it.next()).getTagBean();
                        if (tagBean != null) {
                            CapaStickerInfo audioInfo = tagBean.getAudioInfo();
                            if (audioInfo != null) {
                                String path = audioInfo.getPath();
                                // Counted only the first time a path appears. Example: three
                                // stickers sharing path a plus one with path b give totalCount 2.
                                if (!this.audioBeans.containsKey(path)) {
                                    this.totalCount++;
                                }
                                this.audioBeans.put(path, audioInfo);
                                this.uploadStatus.put(path, 1);
                            }
                        }
                    }
                }
            }
        }
        // With no audio, success is reported at once and no request is sent.
        if (this.audioBeans.isEmpty()) {
            if (downloadCallback != null) {
                downloadCallback.onSuccess();
                return;
            }
            return;
        }
        for (Map.Entry<String, CapaStickerInfo> entry : this.audioBeans.entrySet()) {
            String key = entry.getKey();
            CapaStickerInfo value = entry.getValue();
            // Paths starting with http count as already uploaded: their stored fileId goes
            // straight into onUploadSuccess, so if every path is remote, the last one triggers
            // postAudioList inside this loop.
            if (!key.startsWith("http") && !key.startsWith("https")) {
                // UploadManager reports back through onUploadSuccess or onUploadError on this
                // listener.
                UploadManager.Companion.getInstance().upload(key, this);
            } else {
                onUploadSuccess(value.getFileId(), key);
            }
        }
    }

    /**
     * Stores the fileId on the matching audio info, then counts the path as done and checks for
     * completion. A path absent from the map gets no fileId but still increments completedCount.
     */
    @Override
    public void onUploadSuccess(@NotNull String fileId, @NotNull String path) {
        CapaLog.logDebug(TAG, "fileId : " + fileId + " path : " + path);
        if (this.audioBeans.containsKey(path)) {
            this.audioBeans.get(path).setFileId(fileId);
        }
        this.completedCount++;
        postAudioList(path);
    }

    @Override
    public void onUploadError(int errorCode, @Nullable String errorMsg, @NotNull String path) {
        CapaLog.logDebug(TAG, "onError : path : " + path + "; errorCode : " + errorCode + "; errorMsg : " + errorMsg);
        // After one failure has reached the callback, further errors are ignored.
        if (this.errorReported) {
            return;
        }
        // This error type fails at once with no retry.
        if (errorCode == UploadErrorType.QINIU_CLOUD_UPLOAD_RES_ERROR.ordinal()) {
            DownloadCallback downloadCallback = this.callback;
            if (downloadCallback != null) {
                downloadCallback.onFailure(errorCode, errorMsg, path);
                this.errorReported = true;
                return;
            }
            return;
        }
        // Status 0 means this path was already retried, so the error is final. Example: path p
        // starts at 1; the first error sets it to 0 and re-uploads; a second error reports
        // failure.
        if (this.uploadStatus.get(path).intValue() == 0) {
            DownloadCallback downloadCallback2 = this.callback;
            if (downloadCallback2 != null) {
                downloadCallback2.onFailure(errorCode, errorMsg, path);
                this.errorReported = true;
                return;
            }
            return;
        }
        // The retry is marked before re-uploading, so a second error on this path is treated as
        // final.
        this.uploadStatus.put(path, 0);
        UploadManager.Companion.getInstance().upload(path, this);
    }

    // Sends the collected audio list once every upload has reported back.
    private void postAudioList(String path) {
        // Example: with totalCount 3, the first two completions return here and the third builds
        // the request. Failures never raise the count, so a path that fails for good keeps the
        // request from being sent.
        if (this.successCount + this.completedCount != this.totalCount) {
            return;
        }
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        Iterator<Map.Entry<String, CapaStickerInfo>> it = this.audioBeans.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<String, CapaStickerInfo> next = it.next();
            if (next.getValue() == null) {
                continue;
            }
            arrayList.add(next.getValue());
        }
        // Only fields carrying Gson's Expose annotation are serialized.
        String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(arrayList);
        CapaLog.logDebug(TAG, "audioList : " + json);
        // The list goes as a JSON string under the audio_list key. The request runs on the
        // ThreadUtils scheduler and results arrive on the main thread; the UNBOUND scope never
        // disposes the subscription early.
        hashMap.put("audio_list", json);
        ((ObservableSubscribeProxy) ApiConfig.getPostService().getAudioList(hashMap).subscribeOn(ThreadUtils.getScheduler()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))).subscribe(new Consumer<List<AudioIDBean>>() {
            @Override
            public void accept(List<AudioIDBean> list) throws Exception {
                AudioPublishManager.this.onPostFileIdSuccess(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Reports the path whose completion triggered this request.
                AudioPublishManager.this.onPostFileIdError(path, throwable);
            }
        });
    }

    /**
     * Ids are written into the stickers before onSuccess, so the callback sees them applied.
     */
    private void onPostFileIdSuccess(List<AudioIDBean> list) throws Exception {
        CapaLog.logDebug(TAG, "postFileId 接口返回成功");
        applyFileIds(list);
        DownloadCallback downloadCallback = this.callback;
        if (downloadCallback != null) {
            downloadCallback.onSuccess();
        }
    }

    private void onPostFileIdError(String path, Throwable throwable) throws Exception {
        CapaLog.logDebug(TAG, "postFileId 接口返回出错--" + throwable.getMessage());
        DownloadCallback downloadCallback = this.callback;
        if (downloadCallback != null) {
            downloadCallback.onFailure(throwable.hashCode(), throwable.getMessage(), path);
        }
    }

    /**
     * Builds a map from upload fileId to server id, then walks the same TagPasterModel stickers
     * that start scanned and sets each audio id from its fileId. Returns early on a null session
     * or an empty or null list.
     */
    private void applyFileIds(List<AudioIDBean> list) {
        List<UploadImageBean> images;
        PostSession postSession = this.postComponent;
        if (postSession == null) {
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        HashMap hashMap = new HashMap();
        for (AudioIDBean audioIDBean : list) {
            // A repeated file_id keeps the last id in the list.
            hashMap.put(audioIDBean.file_id, audioIDBean.id);
        }
        images = this.postComponent.getPostData().getReportImageModel().getImages();
        FeatureFlags featureFlags = FeatureFlags.INSTANCE;
        if (featureFlags.isPostReportParamV2()) {
            images = this.postComponent.getPostData().getReportImageModel().getImages();
        }
        for (UploadImageBean uploadImageBean : images) {
            if (uploadImageBean.getPasterBeanList() != null && !uploadImageBean.getPasterBeanList().isEmpty()) {
                ArrayList arrayList = new ArrayList();
                for (CapaPasterBaseModel capaPasterBaseModel : uploadImageBean.getPasterBeanList()) {
                    if (capaPasterBaseModel instanceof TagPasterModel) {
                        arrayList.add((TagPasterModel) capaPasterBaseModel);
                    }
                }
                if (!arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        FloatingStickModel tagBean = ((TagPasterModel) it.next()).getTagBean();
                        if (tagBean != null && tagBean.getAudioInfo() != null) {
                            String fileId = tagBean.getAudioInfo().getFileId();
                            // Stickers without a fileId are left untouched; a fileId missing from
                            // the response sets the audio id to null.
                            if (!TextUtils.isEmpty(fileId)) {
                                tagBean.getStickerData().getAudio().setAudioId((String) hashMap.get(fileId));
                            }
                        }
                    }
                }
            }
        }
    }
}
