/*
 * Immutable response object whose fields Gson maps to the JSON keys named in each @SerializedName:
 * a numeric code, a success flag, and text fields for title, content, popup, point id, tracker
 * string and error detail. Values are set once, either by Gson or through the constructor, and
 * read through getters only.
 */
package app.tracker.view;

import com.google.gson.annotations.SerializedName;

public final class TrackerResponse {

    @SerializedName("code")
    private final int code;

    @SerializedName("content")
    private final String content;

    @SerializedName("errorDetail")
    private final String errorDetail;

    @SerializedName("pointId")
    private final String pointId;

    @SerializedName("popup")
    private final String popup;

    @SerializedName("title")
    private final String title;

    @SerializedName("trackerStr")
    private final String trackerStr;

    @SerializedName("success")
    private final boolean success;

    /**
     * The parameter order (code, popup, success, title, content, pointId, trackerStr, errorDetail)
     * differs from the field declaration order, so positional callers must follow this list;
     * swapping two String arguments compiles but stores the values under the wrong keys.
     */
    public TrackerResponse(int code,
                           String popup,
                           boolean success,
                           String title,
                           String content,
                           String pointId,
                           String trackerStr,
                           String errorDetail) {
        this.code = code;
        this.popup = popup;
        this.success = success;
        this.title = title;
        this.content = content;
        this.pointId = pointId;
        this.trackerStr = trackerStr;
        this.errorDetail = errorDetail;
    }


    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getPointId() {
        return pointId;
    }

    public String getPopup() {
        return popup;
    }

    public String getTitle() {
        return title;
    }

    public String getTrackerStr() {
        return trackerStr;
    }

    public boolean isSuccess() {
        return success;
    }
}
