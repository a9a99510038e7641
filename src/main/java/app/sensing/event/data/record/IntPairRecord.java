/*
 * Stores two ints after the type id and time, and keeps the base behaviour: distance returns -1
 * and isNear needs every non-time slot to match exactly.
 */
package app.sensing.event.data.record;

import geometry.type.EventType;

public class IntPairRecord extends Record{
    public IntPairRecord(EventType type, int int0, int int1) {
        super(new Object[]{type.id, 0L, int0, int1});
    }

    @Override
    public IntPairRecord copy() {
        return new IntPairRecord(getType(), getFirstInt(), getSecondInt());
    }

    public int getFirstInt() {
        return (int) values[2];
    }

    public int getSecondInt() {
        return (int) values[3];
    }

}
