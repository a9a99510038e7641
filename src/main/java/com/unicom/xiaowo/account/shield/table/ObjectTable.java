/*
 * Holds a fixed four-entry array read by index, plus a shared empty byte array; any other index
 * throws.
 */
package com.unicom.xiaowo.account.shield.table;

// Shared entries, looked up by index
public class ObjectTable {
	public static final Object[] ENTRIES = new Object[]{EntryOne.VALUE, EntryTwo.VALUE,
			EntryThree.VALUE, EntryFour.VALUE};
	public static final byte[] EMPTY_BYTES = new byte[]{};

	public static Object getEntry(int index) {
		return ENTRIES[index];
	}
}
