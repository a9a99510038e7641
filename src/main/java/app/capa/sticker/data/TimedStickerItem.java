/*
 * Extends a sticker item with start and end times, serialized as start_time and end_time; the
 * builder fills them in any mode other than plain.
 */
package app.capa.sticker.data;

import com.google.gson.annotations.SerializedName;

public class TimedStickerItem extends StickerItem {

    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
