/*
 * Holds the serializable summary of a sticker set: library sticker references, emoji strings, a
 * version, dynamic stickers and positioned sticker items. StickerBundleBuilder fills it through
 * the setters and leaves any list null when it has nothing to add.
 */
package app.capa.sticker.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StickerBundle {
    private ArrayList<StickerRef> stickers;
    @SerializedName("emoji")
    private ArrayList<String> emojis;
    private int version;
    @SerializedName("dynamic_stickers")
    private ArrayList<DynamicSticker> dynamicStickers;
    /**
     * Has no SerializedName, so Gson keys it by the field name itself, unlike the snake_case keys
     * of the other lists.
     */
    private ArrayList<StickerItem> stickerItems;

    public ArrayList<DynamicSticker> getDynamicStickers() {
        return dynamicStickers;
    }

    public ArrayList<String> getEmojis() {
        return emojis;
    }

    public ArrayList<StickerItem> getStickerItems() {
        return stickerItems;
    }

    public ArrayList<StickerRef> getStickers() {
        return stickers;
    }

    public int getVersion() {
        return version;
    }

    public void setDynamicStickers(ArrayList<DynamicSticker> dynamicStickers) {
        this.dynamicStickers = dynamicStickers;
    }

    public void setEmojis(ArrayList<String> emojis) {
        this.emojis = emojis;
    }

    public void setStickerItems(ArrayList<StickerItem> stickerItems) {
        this.stickerItems = stickerItems;
    }

    public void setStickers(ArrayList<StickerRef> stickers) {
        this.stickers = stickers;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
