/*
 * Holds five floats followed by four ints after the type id and time slots. Its hash comes from
 * the type id plus the first and last ints only, so records agreeing on those three share a hash
 * whatever the rest holds. distance sums the gaps of the first two floats, while isNear keys on
 * the first int and bounds all five floats.
 */
package app.sensing.event.data.record;

import geometry.type.EventType;
import java.util.Arrays;

public class MixedRecord extends Record{
    public MixedRecord(EventType type, float float0, float float1, float float2, float float3, float float4, int int0, int int1, int int2, int int3) {
        // Passing the hash explicitly selects the two-argument base constructor and replaces the
        // type-only hash that the one-argument constructor would compute.
        super(new Object[]{type.id, 0L, float0, float1, float2, float3, float4, int0, int1, int2, int3}, computeHash(type, int0, int3));
    }

    public static int computeHash(EventType type, int int0, int int3) {
        int hash = Arrays.hashCode(new int[]{type.id, int0, int3});
        return hash;
    }

    @Override
    public float distance(Record record) {
        if (!(record instanceof MixedRecord)) return super.distance(record);
        MixedRecord mr = (MixedRecord) record;
        // Floats three to five are ignored here: first floats 1 and 4 with second floats 2 and 0
        // give 3+2 = 5.
        return Math.abs(getFirstFloat() - mr.getFirstFloat()) + Math.abs(getSecondFloat() - mr.getSecondFloat());
    }

    @Override
    public boolean isNear(Record record, float distance) {
        if (distance==0) return sameValues(record);
        if (!(record instanceof MixedRecord)) return false;
        MixedRecord mr = (MixedRecord) record;
        // For a positive tolerance the second to fourth ints are not compared. They count only in
        // the exact comparison used at zero tolerance.
        return values.length == record.values.length
                && getType().equals(mr.getType())
                && getFirstInt()==mr.getFirstInt()
                && Math.abs(getFirstFloat() - mr.getFirstFloat()) < distance
                && Math.abs(getSecondFloat() - mr.getSecondFloat()) < distance
                && Math.abs(getThirdFloat() - mr.getThirdFloat()) < distance
                && Math.abs(getFourthFloat() - mr.getFourthFloat()) < distance
                && Math.abs(getFifthFloat() - mr.getFifthFloat()) < distance;
    }

    @Override
    public MixedRecord copy() {
        return new MixedRecord(getType(), getFirstFloat(), getSecondFloat(), getThirdFloat(), getFourthFloat(), getFifthFloat(), getFirstInt(), getSecondInt(), getThirdInt(), getFourthInt());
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

    public float getFourthFloat() {
        return (float) values[5];
    }

    public float getFifthFloat() {
        return (float) values[6];
    }

    public int getFirstInt() {
        return (int) values[7];
    }

    public int getSecondInt() {
        return (int) values[8];
    }

    public int getThirdInt() {
        return (int) values[9];
    }

    public int getFourthInt() {
        return (int) values[10];
    }

}
