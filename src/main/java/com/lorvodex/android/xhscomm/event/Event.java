package com.lorvodex.android.xhscomm.event;

/**
 * A named event that one part of the app sends to the others through XhsComm.
 */
public class Event {
    private final String name;

    public Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
