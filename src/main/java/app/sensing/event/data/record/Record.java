/*
 * Base event record built on a values array: slot 0 holds the event type id and slot 1 a long time
 * stamp, followed by subclass payload. sameValues ignores the time slot, and subclasses redefine
 * distance, isNear and copy around this layout.
 */
package app.sensing.event.data.record;

import geometry.type.EventType;
import java.util.Arrays;

public class Record {
    /**
     * Remains -1 when a subclass fills values through the no-argument constructor.
     */
    public int hash = -1;
    public Object values[] = null;

    public Record(Object[] values, int hash) {
        this.values = values;
        this.hash = hash;
    }

    public Record(Object[] values) {
        this.values = values;
        // Reads the type back from values, so slot 0 must already hold an int id. Every record
        // built this way with the same type gets the same hash.
        this.hash = Arrays.hashCode(new int[]{getType().id});
    }

    public Record(EventType type) {
        this(new Object[]{type.id, 0L});
    }

    public Record() {
    }


    /**
     * 比較値どうしの距離. 比較値を持たない場合は -1 を返す.
     */
    public float distance(Record record) {
        return -1;
    }

    public Record copy(){
        return new Record(getType());
    }

    public boolean isNear(Record record, float distance) {
        return sameValues(record);
    }

    // 時刻 (values[1]) 以外の値がすべて一致するか
    public boolean sameValues(Record record) {
        if (values.length != record.values.length) return false;
        for (int i = 0; i < values.length; i++) {
            if (i == 1) continue;
            Object key0 = values[i];
            Object key1 = record.values[i];
            // Two nulls count as equal, and a single null marks the records as different instead
            // of throwing.
            if (key0 == null && key1 == null) continue;
            if (key0 == null || key1 == null) return false;
            if (!key0.equals(key1)) return false;
        }
        return true;
    }

    public long getTime() {
        // Slot 1 holds a Long because the constructors store 0L and setTime boxes a long.
        return (long)values[1];
    }

    public void setTime(long time) {
        values[1]=time;
    }

    public EventType getType() {
        return EventType.valueOf((int)values[0]);
    }

    public Object[] getValues() {
        return values;
    }

    public int getHash() {
        return hash;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(getType());
        sb.append("[");
        for (Object value : values) {
            sb.append(value);
            sb.append(",");
        }
        sb.deleteCharAt(sb.length()-1);
        sb.append("]");
        return sb.toString();
    }
}
