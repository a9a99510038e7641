/*
 * Holds one SpiderEmitter for the process. TrackerSession.startEmitter calls init with a builder,
 * which replaces any earlier emitter, and later code reads it through getEmitter. getEmitter
 * throws IllegalStateException until init has run with a non-null builder.
 */
package app.analytics;

import app.emitter.model.EmitterBuilder;
import app.emitter.model.SpiderEmitter;

public class TrackerManager {
    private static TrackerManager instance = null;
    private SpiderEmitter emitter;

    public static TrackerManager getInstance() {
        if (instance == null) {
            synchronized (TrackerManager.class) {
                instance = new TrackerManager();
            }
        }
        return instance;
    }

    public SpiderEmitter getEmitter() {
        if (emitter == null) {
            throw new IllegalStateException("the recr emitter is null,please init firstly!");
        } else {
            return emitter;
        }
    }

    public void init(EmitterBuilder emitterBuilder) {
        if (emitterBuilder == null) {
            return;
        }
        emitter = new SpiderEmitter(emitterBuilder);
    }
}
