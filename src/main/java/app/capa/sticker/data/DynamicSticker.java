package app.capa.sticker.data;

/**
 * A dynamic (watermark or album) sticker in the bundle: its type id, its type name and its value.
 */
public class DynamicSticker {

    private int type;
    private String name;
    private String value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
