package geometry.type;

/**
 * The kinds of input a sensing record holds. Each keeps a fixed id, which a record stores as its
 * first value and finds its kind again by.
 */
public enum EventType {
    ON_KEY_DOWN(1),
    ON_KEY_UP(2),
    ON_MOVE(3),
    ON_ORIENTATION_CHANGE(4),
    ON_ACCELEROMETER(5),
    ON_MAGNETIC_FIELD(6),
    ON_GYROSCOPE(7),
    ON_GEOMAGNETIC_ROTATION_VECTOR(8),
    ON_AMBIENT_TEMPERATURE(9),
    ON_LIGHT(10),
    ON_PRESSURE(11);

    public final int id;

    EventType(int id) {
        this.id = id;
    }

    /**
     * The kind with this id, or null for an id no kind has.
     */
    public static EventType valueOf(int id) {
        for (EventType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }
}
