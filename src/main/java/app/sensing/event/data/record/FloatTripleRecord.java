/*
 * Holds three floats after the type id and time slots. distance adds the absolute differences of
 * all three, while isNear requires each gap on its own to lie within the tolerance, so the two
 * tests can disagree.
 */
package app.sensing.event.data.record;

import geometry.type.EventType;

public class FloatTripleRecord extends Record{
    public FloatTripleRecord(EventType type, float float0, float float1, float float2) {
        super(new Object[]{type.id, 0L, float0, float1, float2});
    }

    @Override
    public float distance(Record record) {
        if (!(record instanceof FloatTripleRecord)) return super.distance(record);
        FloatTripleRecord ftr = (FloatTripleRecord) record;
        // This is a sum of per-axis gaps: (1,2,3) against (2,2,5) gives 1+0+2 = 3.
        return Math.abs(getFirstFloat() - ftr.getFirstFloat()) + Math.abs(getSecondFloat() - ftr.getSecondFloat()) + Math.abs(getThirdFloat() - ftr.getThirdFloat());
    }

    @Override
    public boolean isNear(Record record, float distance) {
        if (distance==0) return sameValues(record);
        if (!(record instanceof FloatTripleRecord)) return false;
        FloatTripleRecord ftr = (FloatTripleRecord) record;
        // Each axis is checked separately. With tolerance 2.5, (1,2,3) and (2,2,5) count as near
        // because every gap is below 2.5, even though their distance is 3.
        return values.length == record.values.length
                && getType().equals(ftr.getType())
                && Math.abs(getFirstFloat() - ftr.getFirstFloat()) < distance
                && Math.abs(getSecondFloat() - ftr.getSecondFloat()) < distance
                && Math.abs(getThirdFloat() - ftr.getThirdFloat()) < distance;
    }

    @Override
    public FloatTripleRecord copy() {
        return new FloatTripleRecord(getType(), getFirstFloat(), getSecondFloat(), getThirdFloat());
    }

    public float getFirstFloat() {
        return (float) values[2];
    }

    public float getSecondFloat() {
        return (float) values[3];
    }

    public float getThirdFloat() {
        return (float) values[4];
    }
}
