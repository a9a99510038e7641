package com.lorvodex.android.xhscomm;

import com.lorvodex.android.xhscomm.event.Event;

import xy.utils.eventbus.EventBus;

/**
 * Communication between the app's parts: an event sent here reaches every observer of Event on
 * the app's event bus.
 */
public final class XhsComm {
    private XhsComm() {
    }

    public static void sendEvent(Event event) {
        EventBus.INSTANCE.post(event);
    }
}
