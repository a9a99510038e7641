/*
 * Turns key, touch and control calls into messages handled one by one on a dedicated
 * HandlerThread, so session state changes on that one thread. start() must run first: it creates
 * the thread and handler, sets started and posts msgInit, which builds the EventManager, the
 * SensorHub and the report managers. Public send methods drop calls while isInactive() is true,
 * and the handler drops every message until started is set. Release takes two steps: msgRelease
 * marks the session released and schedules msgPostRelease, which clears every field, quits the
 * thread and resets the flags so start() can run again.
 */
package app.event;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.config.InputSources;
import app.config.TrackingConfig;
import l.y.a.a.cache.BaseContext;
import l.y.a.a.cache.CircularContext;
import app.sensing.event.data.record.IntPairRecord;
import app.sensing.event.data.record.MetaPair;
import app.sensing.event.data.record.Record;
import geometry.type.EventType;
import geometry.type.SensorType;
import device.probe.DeviceInfo;
import device.probe.Logger;

/**
 * Queues commands onto a worker thread and processes them there:
 * key and touch events, circular contexts, sensor registration,
 * correlation id, user id, key values and release of the session.
 * Commands are ignored until {@link #start(ReportSink, Context, String, String, TrackingConfig)}
 * has been called, and after the session was released.
 */
public class SessionManager {

    /**
     * Logger of this class
     */
    public final Logger log = new Logger(getClass());

    /**
     * Guards {@link #start(ReportSink, Context, String, String, TrackingConfig)}
     */
    public final Object lock = new Object();

    /**
     * Processes every incoming message inside the worker thread.
     */
    public SessionHandler handler;

    /**
     * Sink handed to the report managers.
     */
    public ReportSink listener;

    /**
     * Running process from {@link SessionManager} inside a separated thread
     */
    public HandlerThread workerThread;

    /**
     * Identifier of the current session
     */
    public String sessionId;

    /**
     * App key
     */
    public String appKey;

    /**
     * Collects the events and contexts of the session.
     */
    public EventManager tracker;

    /**
     * Keeps track of Touch Events,
     */
    public TouchTracker buffer = new TouchTracker();

    /**
     * Collects and Buffers the sensor data, like Accelerometer and Gyroscope
     */
    public SensorHub sensorCollector;

    /**
     * Provides access to sensor
     */
    public SensorManager sensorManager;

    /**
     * Context given to {@link #start(ReportSink, Context, String, String, TrackingConfig)}
     */
    public Context context;

    /**
     * Configuration of sampling mode, label, sensors and timeouts
     */
    public TrackingConfig config;

    /**
     * Given to the tracker; releases this manager when the session ends
     */
    public SessionEndListener releaseListener;

    /**
     * Will be called (optional) to notify Listener implement when a release performed
     */
    public SessionEndListener sessionEndListener;

    /**
     * Message codes handled by {@link SessionHandler}
     */

    public final int msgInit = 0x01;

    /**
     * Sent by sendSessionEndListener; the handler stores the object in sessionEndListener, which
     * releaseListener notifies later.
     */
    public final int msgSessionEndListener = 0x02;

    public final int msgEvent = 0x03;

    public final int msgCorrelationId = 0x04;

    public final int msgUserId = 0x05;

    public final int msgKeyValue = 0x06;

    public final int msgCircularContext = 0x07;

    public final int msgEndContext = 0x08;

    public final int msgHandleSensors = 0x09;

    public final int msgRelease = 0x0a;

    /**
     * Posted only by the handler, 1000 ms after msgRelease, and checked before the released test
     * so it still runs once released is true.
     */
    public final int msgPostRelease = 0x0b;

    public final int msgResume = 0x0c;

    public final int msgStop = 0x0d;

    /**
     * Posted after a circular context with delay config.getTimeout(name); it pauses and
     * unregisters sensors but leaves the context open.
     */
    public final int msgReleaseTimer = 0x0e;

    /**
     * Posted at init with delay config.getWindowMillis(); it ends the session whether or not
     * contexts are still active.
     */
    public final int msgSessionEndTimer = 0x0f;

    /**
     * Wall-clock time taken at msgInit and handed to setLastUsed of every circular context built
     * later in the session.
     */
    public long startWallTime;

    /**
     * Elapsed-realtime value taken at msgInit and handed to setMaxAge of every circular context.
     */
    public long startElapsedTime;

    /**
     * Set by msgRelease; from then on send methods and the handler ignore commands until
     * msgPostRelease resets it.
     */
    public boolean released;

    /**
     * Set by start() under lock and reset by msgPostRelease; while false, start() may run and
     * handleMessage returns at once.
     */
    public boolean started;

    /**
     * True after an end context, a release timer or a stop, false after a new circular context or
     * a resume; key, touch and event messages are dropped while it is true.
     */
    public boolean paused;

    /**
     * Wall-clock ms of the first recorded context; 0 means none yet, which keeps
     * checkSessionTimeout from firing.
     */
    public long firstEventTime;

    /**
     * Once true, checkSessionTimeout and endSession do nothing more; only msgPostRelease clears
     * it.
     */
    public boolean sessionTimedOut;

    /**
     * start() calls this with the new worker thread's looper; because it is public, a subclass can
     * return its own handler.
     */
    public SessionHandler createHandler(Looper looper) {
        return new SessionHandler(looper);
    }

    /**
     * Handles all the messages to do the job
     */
    public class SessionHandler extends Handler {

        /**
         * Remaining number of times each context name may still be tracked
         */
        public Map<String, Integer> counts = new HashMap<>();

        /**
         * Binding to the worker looper makes handleMessage run on the worker thread, not on the
         * caller's thread.
         */
        public SessionHandler(Looper looper) {
            super(looper);
        }


        /**
         * Returns true and logs a debug hint while tracker.isStarted() is false; the key-value,
         * user id, correlation id and event cases return early on it.
         */
        public boolean hasNoContext() {
            if (!tracker.isStarted()) {
                if (Logger.isLoggable(Log.DEBUG)) {
                    log.debug("checkError",
                            "Call Unbotify.newContext(...) before capturing events!");
                }
                return true;
            }
            return false;
        }

        /**
         * Read at the shared check in handleMessage, which discards the message and the whole
         * queue once the session is released.
         */
        public boolean isReleased() {
            return released;
        }

        /**
         * Ends the session once config.getDelayMillis() milliseconds have passed since firstEventTime. A value
         * of 0 or less turns this off. The check only applies after a first context was recorded,
         * which sets firstEventTime, and it fires only once because sessionTimedOut stays set.
         */
        public boolean checkSessionTimeout() {
            if (!sessionTimedOut && firstEventTime > 0) {
                long delay = config.getDelayMillis();
                // Example: delay 30000 and firstEventTime 1000; at currentTimeMillis 31000 the
                // difference is 30000, which is not below the delay, so the session ends and true
                // is returned, making the caller clear the queue.
                if (delay > 0 && tracker != null &&
                        System.currentTimeMillis() - firstEventTime >= delay) {
                    if (tracker.isStarted()) {
                        // Closes the open context before ending the session, the same two steps
                        // endSession() takes.
                        tracker.sendEndContext(0, -1);
                        tracker.endSession();
                    }
                    // Set even when the tracker was not started, so the check fires at most once
                    // per session.
                    sessionTimedOut = true;
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns -1 when the name has no entry yet; the circular context case then falls back to
         * the configured amount.
         */
        public int getRemainingCount(String name) {
            if (counts.containsKey(name)) {
                return counts.get(name);
            }
            return -1;
        }

        /**
         * A null context is ignored; the first recorded context sets firstEventTime and so starts
         * the window that checkSessionTimeout measures.
         */
        public void recordContext(BaseContext context, int timeOutThreshold) {
            if (context == null) return;
            tracker.sendNewContext(context, timeOutThreshold);
            if (firstEventTime == 0)
                firstEventTime = System.currentTimeMillis();
        }

        /**
         * Uses only the sensor types from the config, and does nothing when that array is null or
         * empty; msgHandleSensors instead uses the types carried by its message.
         */
        public void sendSensorData(boolean register) {
            SensorType[] sensorTypes = config.getSensorTypes();
            if (sensorTypes == null || sensorTypes.length == 0) return;

            if (register) {
                sensorCollector.registerSensor(context, sensorTypes);
            } else {
                sensorCollector.unregisterSensor(sensorTypes);
            }
        }

        /**
         * Ends the session like checkSessionTimeout but without waiting for the delay; a second
         * call does nothing because sessionTimedOut stays set.
         */
        public void endSession() {
            if (sessionTimedOut)
                return;
            if (tracker != null && tracker.isStarted()) {
                tracker.sendEndContext(0, -1);
                tracker.endSession();
            }
            sessionTimedOut = true;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // No message is processed before start() has set started, including msgInit if it
                // ever arrived first.
                if (!started)
                    return;

                // Handled ahead of the released test below, because released is already true when
                // this message arrives.
                if (msg.what == msgPostRelease) {
                    if (Logger.isLoggable(Log.DEBUG))
                        log.debug("handleMessage", "ON_POST_RELEASE");

                    // The field points to this same handler; clearing its queue first drops every
                    // pending timer and command before teardown.
                    handler.removeCallbacksAndMessages(null);

                    if (tracker != null)
                        tracker.release();
                    if (sensorCollector != null)
                        sensorCollector.release();
                    if (buffer != null)
                        buffer.clearPointers();

                    sessionId = null;
                    context = null;
                    tracker = null;
                    sensorCollector = null;
                    buffer = null;
                    sensorManager = null;
                    config = null;
                    releaseListener = null;
                    sessionEndListener = null;
                    handler = null;
                    // Quitting the looper ends the worker thread; start() makes a new thread and
                    // handler for the next session.
                    workerThread.quit();
                    workerThread = null;
                    // The flags are reset under the lock that start() holds, so start() sees
                    // either the old flags or all reset ones.
                    synchronized (lock) {
                        firstEventTime = 0;
                        sessionTimedOut = false;
                        paused = false;
                        started = false;
                        released = false;
                    }
                    return;
                }

                // Ends the session, then clears the queue; endSession does nothing more if the
                // session already timed out.
                if (msg.what == msgSessionEndTimer) {
                    if (Logger.isLoggable(Log.DEBUG))
                        log.debug("handleMessage", "ON_SESSION_END_TIMER");
                    endSession();
                    removeCallbacksAndMessages(null);
                    return;
                }

                // A released session, or a timeout detected while handling this message, discards
                // the message and everything still queued.
                if (isReleased() || checkSessionTimeout()) {
                    removeCallbacksAndMessages(null);
                    return;
                }

                switch (msg.what) {

                    case msgInit:
                        if (Logger.isLoggable(Log.DEBUG))
                            log.debug("handleMessage", "ON_INIT");

                        // Both start times are taken once per session and reused for every
                        // circular context.
                        startWallTime = System.currentTimeMillis();
                        startElapsedTime = SystemClock.elapsedRealtime();
                        sensorCollector = new SensorHub();
                        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

                        // The exception is caught and logged at the end of handleMessage, so the
                        // rest of init is skipped and tracker stays unset.
                        if (sensorManager == null) {
                            throw new RuntimeException(
                                    "init() -> cannot get SensorManager from context!");
                        }

                        // Takes a local copy of the user listener, queues a release through
                        // sendRelease, then notifies that copy.
                        releaseListener = new SessionEndListener() {
                            @Override
                            public void onSessionEnd() {
                                SessionEndListener listener = sessionEndListener;
                                sendRelease();
                                if (listener != null)
                                    listener.onSessionEnd();
                            }
                        };

                        // The second ReportManager exists only when debug is enabled in the
                        // config; otherwise null is passed.
                        tracker = new EventManager(appKey, sessionId,
                                new ReportManager(listener, config),
                                config.getDebugEnabled() ? new ReportManager(listener, config) : null,
                                config, releaseListener);
                        DeviceInfo.init(context, sensorManager);

                        // Tracker start, init report and sensor setup run only when the tracker
                        // reports it is not yet started.
                        if (!tracker.isStarted()) {
                            tracker.start(); // start new session
                            tracker.sendInitReport(); // init informations

                            sensorCollector.init(context, sensorManager, config);
                        }

                        // A window of 0 or less schedules no session end timer.
                        if (config.getWindowMillis() > 0)
                            sendEmptyMessageDelayed(msgSessionEndTimer, config.getWindowMillis());
                        String label = "\tExamplify-initialised";
                        boolean labelError = false;
                        // Only labels -1, 1, 0 and 2 are named; any other value logs an error and
                        // returns before the info line, though the tracker and timers set up above
                        // stay in place.
                        switch (config.getLabel()) {
                            case -1:
                                label += " (label = BOTS";
                                break;
                            case 1:
                                label += " (label = HUMAN";
                                break;
                            case 0:
                                label += " (label = UNKNOWN";
                                break;
                            case 2:
                                label += " (label = CLICK WORKER";
                                break;
                            default:
                                labelError = true;
                        }

                        if (labelError) {
                            log.error(null, "ERROR: incorrect label was set! label: " + label + " is not support!");
                            return;
                        }

                        boolean profileError = false;
                        // Sampling modes 1, 2 and -1 complete the label; any other mode logs an
                        // error and returns, leaving the session running.
                        switch (config.getSamplingMode()) {
                            case 1:
                                label += ", profile = DEFAULT)";
                                break;
                            case 2:
                                label += ", profile = A)";
                                break;
                            case -1:
                                label += ", profile = CUSTOM)";
                                break;
                            default:
                                profileError = true;
                        }

                        if (profileError) {
                            log.error(null, "ERROR: incorrect profile was set! profile: " + config.getSamplingMode() + " is not support!");
                            return;
                        }
                        log.info(null, label);
                        break;

                    case msgCircularContext:
                        if (Logger.isLoggable(Log.DEBUG))
                            log.debug("handleMessage", "ON_CIRCULAR_CONTEXT");

                        if (config == null) {
                            if (Logger.isLoggable(Log.DEBUG))
                                log.debug("handleMessage", "ON_CIRCULAR_CONTEXT - config is null.");
                            return;
                        }

                        // Cancels the previous context's release timer so it cannot pause sensors
                        // during the new context.
                        removeMessages(msgReleaseTimer);
                        String contextName = (String) msg.obj;
                        int timeOutThreshold = msg.arg1;

                        // Example with an amount of 2 for a name: the first message finds no count
                        // and stores 1, the second stores 0, and the third sees 0 and posts an end
                        // context instead of opening a context.
                        int trackAmount = config.getContextTrackAmount(contextName);

                        // -1 means the context is tracked without limit
                        if (trackAmount != -1) {
                            int amount = getRemainingCount(contextName);
                            trackAmount = amount == -1 ? trackAmount : amount;

                            if (trackAmount == 0) {
                                // Goes through the public method, so the end is queued as a new
                                // msgEndContext rather than run here.
                                sendEndContext(timeOutThreshold);
                                return;
                            }

                            counts.put(contextName, trackAmount - 1);
                        }

                        // Unpauses and registers the configured sensors before the context is
                        // recorded, so events of the new context are accepted.
                        paused = false;
                        sendSensorData(true);
                        // Each context gets a fresh random UUID as correlation id and the current
                        // wall-clock start time; setTimeout receives the current elapsed-realtime
                        // and setLastUsed and setMaxAge the session start times, passed as they
                        // stand.
                        recordContext(new CircularContext.Builder(config)
                                .setCorrelationId(UUID.randomUUID().toString())
                                .setStartTime(System.currentTimeMillis())
                                .setTimeout(SystemClock.elapsedRealtime())
                                .setLastUsed(startWallTime)
                                .setMaxAge(startElapsedTime)
                                .setName(contextName)
                                .build(), timeOutThreshold);

                        // A timeout of 0 schedules no release timer; Handler treats a negative
                        // delay as zero, so a negative value fires at once.
                        long timeout = config.getTimeout(contextName);

                        if (timeout != 0)
                            sendEmptyMessageDelayed(msgReleaseTimer, timeout);
                        break;

                    case msgEndContext:
                        if (Logger.isLoggable(Log.DEBUG))
                            log.debug("handleMessage", "ON_END_CONTEXT");

                        removeMessages(msgReleaseTimer); //cancel previous queue time

                        // arg1 is the threshold given to sendEndContext, passed on with the fixed
                        // value 3; a tracker that is not started skips the call.
                        if (tracker.isStarted())
                            tracker.sendEndContext(msg.arg1, 3);

                        // Pauses event intake and unregisters the configured sensors, whether or
                        // not a context was open.
                        paused = true;
                        sendSensorData(false);
                        break;

                    case msgRelease:
                        if (Logger.isLoggable(Log.DEBUG))
                            log.debug("handleMessage", "ON_RELEASE");

                        // The post-release message is posted after the queue is cleared so it
                        // survives the clear, and runs 1000 ms later.
                        released = true;
                        handler.removeCallbacksAndMessages(null);
                        sendEmptyMessageDelayed(msgPostRelease, 1000);
                        break;

                    case msgKeyValue:
                        if (Logger.isLoggable(Log.DEBUG))
                            log.debug("handleMessage", "ON_KEY_VALUE");

                        if (hasNoContext())
                            return;
                        // The pair is stored only when both parts are non-null and non-empty;
                        // anything else is dropped without a log.
                        MetaPair pair = (MetaPair) msg.obj;
                        if (pair != null &&
                                pair.getFirst() != null && pair.getSecond() != null &&
                                !pair.getFirst().isEmpty() && !pair.getSecond().isEmpty()) {
                            tracker.addMetadata((MetaPair) msg.obj);
                        }
                        break;

                    case msgUserId:
                        if (Logger.isLoggable(Log.DEBUG))
                            log.debug("handleMessage", "ON_USER_ID");

                        if (hasNoContext())
                            return;
                        String userId = (String) msg.obj;
                        if (userId != null && !userId.isEmpty()) {
                            // An id longer than 64 characters logs an error; the stored id is cut
                            // to 65 characters, so a 70-character id keeps its first 65.
                            if (userId.length() > 64 &&
                                    Logger.isLoggable(Log.ERROR))
                                log.error(null, "[!] ERROR: setUserId() String's length exceed 64 letters, String will be trimmed!");
                            tracker.setUserId(userId.length() > 65 ?
                                    userId.substring(0, 65) : userId);
                        } else {
                            if (Logger.isLoggable(Log.ERROR))
                                log.error(null, "[!] ERROR: setUserId() was called using null or empty String!");
                        }
                        break;

                    case msgCorrelationId:
                        if (Logger.isLoggable(Log.DEBUG))
                            log.debug("handleMessage", "ON_CORRELATION_ID");

                        if (hasNoContext())
                            return;
                        String correlationId = (String) msg.obj;
                        if (correlationId != null && !correlationId.isEmpty()) {
                            if (correlationId.length() > 64 &&
                                    Logger.isLoggable(Log.ERROR))
                                log.error(null, "[!] ERROR: setCorrelationId() String's length exceed 64 letters, String will be trimmed!");
                            // Same length rule as the user id: a 70-character correlation id is
                            // stored as its first 65 characters.
                            tracker.setCorrelationId(correlationId.length() > 65 ?
                                    correlationId.substring(0, 65) : correlationId);
                        } else {
                            if (Logger.isLoggable(Log.ERROR))
                                log.error(null, "[!] ERROR: setCorrelationId() was called using null or empty String!");
                        }
                        break;
                    case msgSessionEndListener:
                        if (Logger.isLoggable(Log.DEBUG))
                            log.debug("handleMessage", "ON_SESSION_END_LISTENER");
                        // Replaces any earlier listener, and null clears it.
                        sessionEndListener = (SessionEndListener) msg.obj;
                        break;
                    case msgReleaseTimer:
                        if (Logger.isLoggable(Log.DEBUG))
                            log.debug("handleMessage", "ON_RELEASE_TIMER");

                        // Unlike msgEndContext, this leaves the context open and only pauses
                        // intake and sensors.
                        paused = true;
                        sendSensorData(false);
                        break;
                    case msgHandleSensors:
                        if (Logger.isLoggable(Log.DEBUG))
                            log.debug("handleMessage", "ON_HANDLE_SENSORS");

                        SensorType[] sensorTypes = (SensorType[]) msg.obj;
                        // arg1 0 unregisters and any other value registers the sensor types
                        // carried in the message, not those from the config.
                        if (msg.arg1 == 0) {
                            sensorCollector.unregisterSensor(sensorTypes);
                        } else {
                            sensorCollector.registerSensor(context, sensorTypes);
                        }
                        break;
                    case msgEvent:
                        // Paused is checked again here because it may have changed after the event
                        // was queued.
                        if (paused || hasNoContext())
                            return;

                        Record record = (Record) msg.obj;
                        if (record == null)
                            return;
                        tracker.addEvent(record);
                        break;
                    case msgResume:
                        if (Logger.isLoggable(Log.DEBUG))
                            log.debug("handleMessage", "ON_RESUME");

                        // This local, declared in the switch block, hides the Context field; the
                        // msgStop case reuses the same local.
                        BaseContext context = tracker.getCurrentContext();

                        if (context == null) {
                            if (Logger.isLoggable(Log.INFO))
                                log.info(null, "\tonResume()");
                            return;
                        } else {
                            if (Logger.isLoggable(Log.INFO))
                                log.info(null, "\t ContextName = \"" + context.name + "\" -> onResume()");
                        }

                        // a context that has already timed out is not resumed
                        long timeoutThreshold = config.getTimeout(context.name);
                        // Example: a timeout of 60000 and a context started at 1000; at 62000 the
                        // duration is 61000, so the manager stays paused.
                        if (timeoutThreshold > 0) {
                            long duration = System.currentTimeMillis() - context.startTime;
                            if (duration > timeoutThreshold)
                                return;
                        }

                        paused = false;
                        sendSensorData(true);
                        break;

                    case msgStop:
                        if (Logger.isLoggable(Log.DEBUG))
                            log.debug("handleMessage", "ON_STOP");

                        if (Logger.isLoggable(Log.INFO)) {
                            context = tracker.getCurrentContext();

                            if (context == null) {
                                log.info(null, "\tonStop()");
                            } else {
                                log.info(null, "\t ContextName = \"" + context.name + "\" -> onStop()");
                            }
                        }

                        // Queued events not yet handled are dropped so nothing is recorded after
                        // the stop.
                        removeMessages(msgEvent);
                        paused = true;
                        sendSensorData(false);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                log.logException("handleMessage", e);
            }
        }
    }

    /**
     * This method adds key-value pair to the system
     */
    public void sendKeyValue(MetaPair pair) {
        // Drops the call before start() or after release; the pair is checked later, on the worker
        // thread.
        if (isInactive())
            return;

        Message msg = new Message();
        msg.what = msgKeyValue;
        msg.obj = pair;

        handler.sendMessage(msg);
    }

    /**
     * This method add User ID to the system
     */
    public void sendUserId(String userId) {
        // Only queues the id; length and emptiness checks run in the handler.
        if (isInactive())
            return;

        Message msg = new Message();
        msg.what = msgUserId;
        msg.obj = userId;

        handler.sendMessage(msg);
    }

    /**
     * This method add correlation ID to the system
     */
    public void sendCorrelationId(String correlationId) {
        // Only queues the id; trimming and error logging happen in the handler.
        if (isInactive())
            return;

        Message msg = new Message();
        msg.what = msgCorrelationId;
        msg.obj = correlationId;

        handler.sendMessage(msg);
    }

    /**
     * This method add session listener to the system
     */
    public void sendSessionEndListener(SessionEndListener listener) {
        // The listener is stored on the worker thread, so a release already queued ahead of it
        // does not see it.
        if (isInactive())
            return;

        Message msg = new Message();
        msg.what = msgSessionEndListener;
        msg.obj = listener;

        handler.sendMessage(msg);
    }

    /**
     * This method add a record to the system
     *
     */
    public void sendEvent(Record record) {
        // Events are queued in arrival order; paused and context checks happen again when the
        // message is handled.
        if (isInactive())
            return;

        Message msg = new Message();
        msg.what = msgEvent;
        msg.obj = record;

        handler.sendMessage(msg);
    }

    /**
     * The threshold travels in arg1 and reaches recordContext, or sendEndContext once the track
     * amount is used up.
     */
    public void sendCircularContext(String contextName, int timeOutThreshold) {
        if (isInactive())
            return;

        Message msg = new Message();
        msg.what = msgCircularContext;
        msg.obj = contextName;
        msg.arg1 = timeOutThreshold;

        handler.sendMessage(msg);
    }

    /**
     * The varargs array travels in obj and the register flag as 1 or 0 in arg1.
     */
    public void sendSensors(boolean register, SensorType... sensorTypes) {
        if (isInactive())
            return;

        Message msg = new Message();
        msg.what = msgHandleSensors;
        msg.obj = sensorTypes;
        msg.arg1 = register ? 1 : 0;

        handler.sendMessage(msg);
    }

    /**
     * Queues msgEndContext with the threshold in arg1; the handler also cancels the release timer.
     */
    public void sendEndContext(int timeOutThreshold) {
        if (isInactive())
            return;

        Message msg = new Message();
        msg.what = msgEndContext;
        msg.arg1 = timeOutThreshold;

        handler.sendMessage(msg);
    }

    /**
     * When this method is called, it will release handlers and other running method
     */
    public void sendRelease() {
        if (isInactive())
            return;

        // Only queues msgRelease; teardown happens in the handler, and fully one second later in
        // msgPostRelease.
        handler.sendEmptyMessage(msgRelease);
    }

    public void sendStop() {
        if (isInactive())
            return;

        // The handler drops queued events, pauses intake and unregisters the configured sensors.
        handler.sendEmptyMessage(msgStop);
    }

    public void sendResume() {
        if (isInactive())
            return;

        // Resuming restores intake only when a current context exists and its timeout has not
        // passed.
        handler.sendEmptyMessage(msgResume);
    }

    /**
     * Starts a new Session and a new worker thread
     */
    public void start(ReportSink listener, Context context, String appKey,
                      String sessionId, TrackingConfig config) {
        // The lock keeps two start() calls from building threads at once; a second call returns
        // while started is set.
        synchronized (lock) {
            if (started)
                return;

            // msgPostRelease sets the touch tracker to null, so it is recreated here or cleared if
            // it still exists.
            if (buffer != null)
                buffer.clearPointers();
            else
                buffer = new TouchTracker();

            this.listener = listener;
            this.appKey = appKey;
            this.config = config;
            this.context = context;

            // The old thread and handler are kept so they can be cleaned up after the new ones
            // exist.
            HandlerThread oldWorkerThread = workerThread;
            Handler oldHandler = handler;

            // Create a worker thread with the priority from the config
            workerThread = new HandlerThread("ExamplifyManagerThread", this.config.getThreadPriority());
            workerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    if (Logger.isLoggable(Log.ERROR))
                        log.errorWithCause("start", "Thread = " + t.getName(), e);
                }
            });
            // The thread must be started before getLooper(), which waits until its looper is
            // ready.
            workerThread.start();

            // Creating a handler with message processing
            handler = createHandler(workerThread.getLooper());

            // Clears the old queue and quits the old thread so it cannot handle commands for the
            // new session.
            if (oldHandler != null)
                oldHandler.removeCallbacksAndMessages(null); // clean the old handler queue

            if (oldWorkerThread != null)
                oldWorkerThread.quit(); // quit the old worker thread

            if (Logger.isLoggable(Log.DEBUG))
                log.debug("start", "Starting");

            // A null session id is replaced by a random UUID.
            this.sessionId = sessionId == null ? UUID.randomUUID().toString() : sessionId;
            // started is set before msgInit is posted, because the handler drops every message
            // while it is false.
            started = true;

            //Start new Session, collects informations
            handler.sendEmptyMessage(msgInit);
        }
    }

    /**
     * Only ACTION_DOWN and ACTION_UP become records, each with the mapped input source and the
     * device id; other actions are ignored.
     */
    public void onKeyEvent(KeyEvent event) {
        if (event == null || paused || isInactive())
            return;

        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                sendEvent(new IntPairRecord(EventType.ON_KEY_DOWN,
                        InputSources.mapSourceType(event.getSource()), event.getDeviceId()));
                break;
            case KeyEvent.ACTION_UP:
                sendEvent(new IntPairRecord(EventType.ON_KEY_UP,
                        InputSources.mapSourceType(event.getSource()), event.getDeviceId()));
                break;
        }
    }

    /**
     * Commands are ignored before start() and after release.
     */
    public boolean isInactive() {
        // True before start() and from msgRelease until msgPostRelease resets both flags.
        return !started || released;
    }

    public void onMotionEvent(MotionEvent event) {
        if (event == null || paused || isInactive())
            return;


        // buffer is null only after msgPostRelease, which also clears started, so the check above
        // has already returned in that case.
        buffer.onMotionEvent(this, event);
    }
}
