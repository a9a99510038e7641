/*
 * Holds an int pair {type id, time, x, y} in which x acts as a key. isNear requires equal x and a
 * y gap below the tolerance, whereas distance measures only the gap between x values.
 */
package app.sensing.event.data.record;

import geometry.type.EventType;

public class IntPairDistanceRecord extends Record{
    public IntPairDistanceRecord(EventType type, int x, int y) {
        // Filling values directly runs the no-argument base constructor, so hash keeps its default
        // -1 instead of being derived from the type.
        values = new Object[]{type.id, 0L, x, y};
    }

    @Override
    public float distance(Record record) {
        if (!(record instanceof IntPairDistanceRecord)) return super.distance(record);
        IntPairDistanceRecord ipdr = (IntPairDistanceRecord) record;
        // Only x counts here: x values 4 and 9 give 5, whatever y holds.
        return Math.abs(getFirstInt() - ipdr.getFirstInt());
    }

    @Override
    public boolean isNear(Record record, float distance) {
        if (distance == 0) return sameValues(record);
        if (!(record instanceof IntPairDistanceRecord)) return false;
        IntPairDistanceRecord ipdr = (IntPairDistanceRecord) record;
        return values.length == record.values.length
                && getType().equals(ipdr.getType())
                && getFirstInt() == ipdr.getFirstInt()
                && Math.abs(getSecondInt() - ipdr.getSecondInt()) < distance;
    }

    @Override
    public IntPairDistanceRecord copy() {
        return new IntPairDistanceRecord(getType(), getFirstInt(), getSecondInt());
    }

    public int getFirstInt() {
        return (int) values[2];
    }

    public int getSecondInt() {
        return (int) values[3];
    }

}
