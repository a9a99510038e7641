/*
 * References one library sticker by id, serialized as sticker_id; category starts as an empty
 * string until the builder sets it.
 */
package app.capa.sticker.data;

import com.google.gson.annotations.SerializedName;

public class StickerRef {
    @SerializedName("sticker_id")
    private String stickerId;
    public String category = "";

    public String getStickerId() {
        return stickerId;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }
}
