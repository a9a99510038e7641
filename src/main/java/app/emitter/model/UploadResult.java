/*
 * Outcome of one HTTP exchange: whether it succeeded, the cache ids it covered, the response body
 * or error text, and size and timing figures. executeRequest creates it without ids, and sendTasks
 * then attaches the task's ids, elapsed time and combined byte count. runLoop decides deletion
 * from success and ids, and handleResult parses the body into a ServerReply.
 */
package app.emitter.model;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;

/**
 * 每次网络交互结果
 *
 */
public class UploadResult {

    private long elapsedMillis;
    /**
     * Request bytes plus response body bytes, as set by sendTasks.
     */
    private long dataSize;
    // 为了缓存数据发送完毕后清除
    private LinkedList<Long> ids;
    // 返回执行请求是否成功
    private boolean success;
    private String body;

    /**
     * The third argument is stored as the body. It holds the server response text or, on failure,
     * an error message.
     */
    public UploadResult(boolean success, LinkedList<Long> ids, String error) {
        this.success = success;
        this.ids = ids;
        this.body = error;
    }

    public LinkedList<Long> getIds() {
        return ids;
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public long getDataSize() {
        return dataSize;
    }


    public String getBody() {
        return body;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setIds(LinkedList<Long> ids) {
        this.ids = ids;
    }

    public void setElapsedMillis(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * JSON reply shape that Gson fills by the SerializedName keys when handleResult parses a
     * non-"OK" body. When success is false, onError and possibly onPopup are fired; otherwise
     * onSuccess is fired.
     */
    public class ServerReply {

        @SerializedName("code")
        private final int code;

        @SerializedName("popup")
        private final String popup;

        // 上送正确
        @SerializedName("success")
        private final boolean success;

        // 标题
        @SerializedName("title")
        private final String title;

        // 内容
        @SerializedName("content")
        private final String content;

        // 上送结构
        @SerializedName("trackerStr")
        private final String trackerStr;

        // 错误构造
        @SerializedName("errorDetail")
        private final String errorDetail;

        public ServerReply(int code, String popup, boolean success, String title, String content, String trackerStr, String errorDetail) {
            this.code = code;
            this.popup = popup;
            this.success = success;
            this.title = title;
            this.content = content;
            this.trackerStr = trackerStr;
            this.errorDetail = errorDetail;
        }

        public int getCode() {
            return code;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getErrorDetail() {
            return errorDetail;
        }

        public String getPopup() {
            return popup;
        }

        public String getTrackerStr() {
            return trackerStr;
        }
    }
}
