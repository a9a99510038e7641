/*
 * Holds one tracking session: an id, a copied start time, atomic start and end counters, and
 * active, sent and expired flags. recordStart and recordEnd bump a counter on this live object and
 * return a snapshot copy, so callers can pass the snapshot on while later updates continue on the
 * original. follow links sessions into a doubly linked chain through previous and next.
 */
package app.tracker.session;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class Session {
    private final String id;
    private final Date startedAt;
    private final AtomicBoolean active;
    private AtomicInteger startCount = new AtomicInteger();
    private AtomicInteger endCount = new AtomicInteger();
    private AtomicBoolean sentFlag = new AtomicBoolean(false);

    public final AtomicBoolean expired = new AtomicBoolean(false);
    private Session previous;
    private Session next;

    public Session(final String id, final Date startedAt, final boolean active) {
        this.id = id;
        this.startedAt = new Date(startedAt.getTime());
        this.active = new AtomicBoolean(active);
    }

    /**
     * Rebuilds a session from stored counts; it starts inactive and already marked sent, and copy
     * then overwrites both flags with the source's values.
     */
    public Session(final String id, final Date startedAt, int startCount, int endCount) {
        this.id = id;
        this.startedAt = new Date(startedAt.getTime());
        this.active = new AtomicBoolean(false);
        this.startCount = new AtomicInteger(startCount);
        this.endCount = new AtomicInteger(endCount);
        this.sentFlag = new AtomicBoolean(true);
    }

    public static Session copy(final Session toCopy) {
        // The copy leaves previous, next and expired at their defaults, so a snapshot is detached
        // from the chain.
        final Session c = new Session(toCopy.id, toCopy.startedAt, toCopy.startCount.get(), toCopy.endCount.get());
        c.sentFlag.set(toCopy.sentFlag.get());
        c.active.set(toCopy.isActive());
        return c;
    }

    /**
     * Links this session after the one it replaces, so each can reach the other.
     */
    void follow(final Session previous) {
        this.previous = previous;
        if (previous != null) {
            previous.next = this;
        }
    }

    public Session getPrevious() {
        return previous;
    }

    public Session getNext() {
        return next;
    }

    public String getId() {
        return id;
    }

    @SuppressLint("SimpleDateFormat")
    public Map<String, String> toMap() {
        final Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // A new formatter on each call avoids sharing SimpleDateFormat; the time is written in the
        // default zone and locale.
        map.put("started_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(startedAt));

        return map;
    }

    public Date getStartedAt() {
        // Returns a copy, so callers cannot change the stored start time through the Date's
        // setters.
        return new Date(startedAt.getTime());
    }

    public int getStartCount() {
        return startCount.intValue();
    }

    public int getEndCount() {
        return endCount.intValue();
    }

    public Session recordEnd() {
        endCount.incrementAndGet();
        return Session.copy(this);
    }

    public Session recordStart() {
        startCount.incrementAndGet();
        return Session.copy(this);
    }

    public boolean isActive() {
        return active.get();
    }

    public void setActive(boolean active) {
        this.active.set(active);
    }

    /**
     * Returns the live flag itself, so a caller can compareAndSet it to claim sending exactly
     * once.
     */
    public AtomicBoolean getSentFlag() {
        return sentFlag;
    }
}
