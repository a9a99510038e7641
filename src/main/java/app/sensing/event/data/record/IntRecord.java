/*
 * Wraps a single int reading in the {type id, time 0, value} layout and compares readings by their
 * absolute difference, deferring to the base class for other record kinds.
 */
package app.sensing.event.data.record;

import geometry.type.EventType;

public class IntRecord extends Record{
    public IntRecord(EventType type, int value) {
        super(new Object[]{type.id, 0L, value});
    }

    @Override
    public float distance(Record record) {
        if (!(record instanceof IntRecord)) return super.distance(record);
        IntRecord ir = (IntRecord) record;
        return Math.abs(getIntValue() - ir.getIntValue());
    }

    @Override
    public boolean isNear(Record record, float distance) {
        // Zero tolerance means an exact match of type and value. For a positive tolerance, values
        // 7 and 9 are near under 3 but not under 2.
        if (distance==0) return sameValues(record);
        if (!(record instanceof IntRecord)) return false;
        IntRecord ir = (IntRecord) record;
        return values.length == record.values.length && getType().equals(ir.getType()) && Math.abs(getIntValue() - ir.getIntValue()) < distance;
    }

    @Override
    public IntRecord copy() {
        return new IntRecord(getType(), getIntValue());
    }

    public int getIntValue() {
        return (int) values[2];
    }
}
