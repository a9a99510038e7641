/*
 * Three capture qualities with ids and display names. CameraHelper gives out picture sizes in this
 * declaration order, largest to HIGH.
 */
package camera;

public enum PictureQuality {
    HIGH(0, "High"),
    MEDIUM(1, "Medium"),
    LOW(2, "Low");

    private int id;
    private String name;

    PictureQuality(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns null for an unknown id.
     */
    public static PictureQuality getQualityById(int id) {
        for (PictureQuality e : PictureQuality.values()) {
            if (e.id == id) return e;
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public String toString() {
        return name;
    }
}
