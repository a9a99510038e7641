/*
 * Carries five ints after the type id and time. Matching keys on the first int: isNear needs it
 * equal and bounds the remaining four by the tolerance, while distance reports only the first
 * int's gap.
 */
package app.sensing.event.data.record;

import geometry.type.EventType;

public class IntQuintRecord extends Record{
    public IntQuintRecord(EventType type, int int0, int int1, int int2, int int3, int int4) {
        // Assigning the array here, rather than passing it to super, leaves the inherited hash at
        // -1.
        values = new Object[]{type.id, 0L, int0, int1, int2, int3, int4};
    }

    @Override
    public float distance(Record record) {
        if (!(record instanceof IntQuintRecord)) return super.distance(record);
        IntQuintRecord ir = (IntQuintRecord) record;
        // The other four ints do not affect this value: first ints 3 and 8 give 5.
        return Math.abs(getFirstInt() - ir.getFirstInt());
    }

    @Override
    public boolean isNear(Record record, float distance) {
        if (distance == 0) return sameValues(record);
        if (!(record instanceof IntQuintRecord)) return false;
        IntQuintRecord ir = (IntQuintRecord) record;
        // With tolerance 3, (1,10,10,10,10) and (1,12,8,11,9) are near because every gap is at
        // most 2. Changing the first int to 2 makes them not near.
        return values.length == record.values.length
                && getType().equals(ir.getType())
                && getFirstInt() == ir.getFirstInt()
                && Math.abs(getSecondInt() - ir.getSecondInt()) < distance
                && Math.abs(getThirdInt() - ir.getThirdInt()) < distance
                && Math.abs(getFourthInt() - ir.getFourthInt()) < distance
                && Math.abs(getFifthInt() - ir.getFifthInt()) < distance;
    }

    @Override
    public IntQuintRecord copy() {
        return new IntQuintRecord(getType(), getFirstInt(), getSecondInt(), getThirdInt(), getFourthInt(), getFifthInt());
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
