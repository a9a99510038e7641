/*
 * Carries one event from where it is recorded to the display, flattening its eight fields into a
 * Parcel and rebuilding them in the same order on the other side. The two booleans travel as ints.
 * Most fields have setters, so a holder can change an event after it is built. The type has only a
 * getter, so the tab an event is listed under stays fixed once it is built.
 */
package app.tracker.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tracked event as the tracker display lists it: what was sent (action), its full text
 * (content), the server's error text, when, which source type it came from (TrackerType's
 * position plus one), whether the floating bubble already counted it, whether it was accepted and
 * any extra text. It crosses to the display service in a Parcel.
 */
public final class TrackerData implements Parcelable {

    private String action;
    private String content;
    private String errorMsg;
    private String time;
    private int type;
    private boolean floatShowing;
    private boolean success;
    private String extra;

    public TrackerData(String action, String content, String errorMsg, String time, int type,
                       boolean floatShowing, boolean success, String extra) {
        this.action = action;
        this.content = content;
        this.errorMsg = errorMsg;
        this.time = time;
        this.type = type;
        this.floatShowing = floatShowing;
        this.success = success;
        this.extra = extra;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, the type, two ints turned
     * back into booleans (any nonzero value is true), then extra. Reordering either side would
     * shift every field after it.
     */
    private TrackerData(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(),
                in.readInt() != 0, in.readInt() != 0, in.readString());
    }

    /**
     * The Parcelable machinery looks this field up by name to rebuild TrackerData objects, and
     * arrays of them, on the receiving side.
     */
    public static final Creator<TrackerData> CREATOR = new Creator<TrackerData>() {
        @Override
        public TrackerData createFromParcel(Parcel in) {
            return new TrackerData(in);
        }

        @Override
        public TrackerData[] newArray(int size) {
            return new TrackerData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(content);
        dest.writeString(errorMsg);
        dest.writeString(time);
        dest.writeInt(type);
        // Booleans go out as 1 or 0. For example, success true writes 1, which the Parcel
        // constructor reads back as true.
        dest.writeInt(floatShowing ? 1 : 0);
        dest.writeInt(success ? 1 : 0);
        dest.writeString(extra);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public boolean isFloatShowing() {
        return floatShowing;
    }

    public void setFloatShowing(boolean floatShowing) {
        this.floatShowing = floatShowing;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
