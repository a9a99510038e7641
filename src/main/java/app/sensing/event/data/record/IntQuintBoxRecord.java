/*
 * Holds five ints {x, y, w, h, fps} after the type id and time slots. isNear treats the first int
 * as a key that must match exactly and lets each of the other four differ by less than the
 * tolerance. distance looks only at the first int.
 */
package app.sensing.event.data.record;

import geometry.type.EventType;

public class IntQuintBoxRecord extends Record{
    public IntQuintBoxRecord(EventType type, int x, int y, int w, int h, int fps) {
        // Bypasses the array-taking base constructor, so hash stays at its default -1.
        values = new Object[]{type.id, 0L, x, y, w, h, fps};
    }

    @Override
    public float distance(Record record) {
        if (!(record instanceof IntQuintBoxRecord)) return super.distance(record);
        IntQuintBoxRecord iqbr = (IntQuintBoxRecord) record;
        // Example: (10,0,5,5,30) against (13,99,1,1,1) gives 3, because the other four ints are
        // ignored.
        return Math.abs(getFirstInt() - iqbr.getFirstInt());
    }

    @Override
    public boolean isNear(Record record, float distance) {
        if (distance == 0) return sameValues(record);
        if (!(record instanceof IntQuintBoxRecord)) return false;
        IntQuintBoxRecord iqbr = (IntQuintBoxRecord) record;
        // With tolerance 2, (10,4,5,5,30) and (10,5,6,4,31) are near. Any change in the first int
        // makes two records far, however close the rest.
        return values.length == record.values.length
                && getType().equals(iqbr.getType())
                && getFirstInt() == iqbr.getFirstInt()
                && Math.abs(getSecondInt() - iqbr.getSecondInt()) < distance
                && Math.abs(getThirdInt() - iqbr.getThirdInt()) < distance
                && Math.abs(getFourthInt() - iqbr.getFourthInt()) < distance
                && Math.abs(getFifthInt() - iqbr.getFifthInt()) < distance;
    }

    @Override
    public IntQuintBoxRecord copy() {
        return new IntQuintBoxRecord(getType(), getFirstInt(), getSecondInt(), getThirdInt(), getFourthInt(), getFifthInt());
    }

    public int getFirstInt() {
        return (int) values[2];
    }

    public int getSecondInt() {
        return (int) values[3];
    }

    public int getThirdInt() {
        return (int) values[4];
    }

    public int getFourthInt() {
        return (int) values[5];
    }

    public int getFifthInt() {
        return (int) values[6];
    }
}
