/*
 * Wraps one float reading in the {type id, time 0, value} layout and compares two readings by the
 * absolute gap between their values. Records of any other class fall back to the base comparison.
 */
package app.sensing.event.data.record;

import geometry.type.EventType;

public class FloatRecord extends Record{
    public FloatRecord(EventType type, float value) {
        super(new Object[]{type.id, 0L, value});
    }

    @Override
    public float distance(Record record) {
        if (!(record instanceof FloatRecord)) return super.distance(record);
        FloatRecord fr = (FloatRecord) record;
        return Math.abs(getFloatValue() - fr.getFloatValue());
    }

    @Override
    public boolean isNear(Record record, float distance) {
        // A zero tolerance asks for exact equality of every slot except the time, since the strict
        // less-than test below could never pass at zero.
        if (distance==0) return sameValues(record);
        if (!(record instanceof FloatRecord)) return false;
        FloatRecord fr = (FloatRecord) record;
        return values.length == record.values.length && getType().equals(fr.getType()) && Math.abs(getFloatValue() - fr.getFloatValue()) < distance;
    }

    @Override
    public FloatRecord copy() {
        return new FloatRecord(getType(), getFloatValue());
    }

    public float getFloatValue() {
        return (float) values[2];
    }
}
